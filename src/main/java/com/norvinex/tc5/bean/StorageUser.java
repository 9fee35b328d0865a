/*
 * Serializable login user record with public fields and accessors. The String getters other than
 * getNicheng turn null into an empty string. update copies another record into this one and
 * returns this for chaining.
 */
package com.norvinex.tc5.bean;

import java.io.Serializable;

public class StorageUser implements Serializable {

    /**
     * A fixed version id keeps serialized copies readable while the field set stays compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Stays null until set; getId returns it unchanged, null included.
     */
    public Long id = null;          //主键id
    public long userid;
    /**
     * Public field: direct reads, as in BaseFragment, can see null, while getUsername returns "".
     */
    public String username;//会员名称
    public String nicheng;//昵称
    public String pwd;//会员密码
    public String ps;//手机号
    public String psO;//手机号前部
    public String ps2;//手机号后部
    public String ps2O;//手机号倒序
    public String token;//登录令牌

    public StorageUser(Long id, long userid, String username, String nicheng,
            String pwd, String ps, String psO, String ps2, String ps2O,
            String token) {
        this.id = id;
        this.userid = userid;
        this.username = username;
        this.nicheng = nicheng;
        this.pwd = pwd;
        this.ps = ps;
        this.psO = psO;
        this.ps2 = ps2;
        this.ps2O = ps2O;
        this.token = token;
    }

    public StorageUser() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getUserid() {
        return this.userid;
    }

    public void setUserid(long userid) {
        this.userid = userid;
    }

    public String getUsername() {
        return this.username == null ? "" : this.username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPwd() {
        return this.pwd == null ? "" : this.pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getPs() {
        return this.ps == null ? "" : this.ps;
    }

    public void setPs(String ps) {
        this.ps = ps;
    }

    public String getPsO() {
        return this.psO == null ? "" : this.psO;
    }

    public void setPsO(String psO) {
        this.psO = psO;
    }

    public String getPs2() {
        return this.ps2 == null ? "" : this.ps2;
    }

    public void setPs2(String ps2) {
        this.ps2 = ps2;
    }

    public String getPs2O() {
        return this.ps2O == null ? "" : this.ps2O;
    }

    public void setPs2O(String ps2O) {
        this.ps2O = ps2O;
    }

    public String getToken() {
        return this.token == null ? "" : this.token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Unlike the other String getters, this returns null as it is.
     */
    public String getNicheng() {
        return this.nicheng;
    }

    public void setNicheng(String nicheng) {
        this.nicheng = nicheng;
    }

    /**
     * Copies through the getters, so null strings in the source arrive here as "", except nicheng
     * and id, which can stay null. The source must not be null.
     */
    public StorageUser update(StorageUser user) {
        this.setPs(user.getPs());
        this.setPsO(user.getPsO());
        this.setPs2(user.getPs2());
        this.setPs2O(user.getPs2O());
        this.setUsername(user.getUsername());
        this.setToken(user.getToken());
        this.setId(user.getId());
        this.setUserid(user.getUserid());
        this.setPwd(user.getPwd());
        this.setNicheng(user.getNicheng());
        return this;
    }
}
