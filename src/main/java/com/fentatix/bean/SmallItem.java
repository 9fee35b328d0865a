/*
 * Serializable record holding one text field, two ints and a list of LstBean items, where selected
 * String fields can be replaced in place by their AESUtils.decrypt result. Decryption is split by
 * level: SmallItem.decrypt rewrites only material and leaves the list alone, while each
 * LstBean.decrypt rewrites its own five fields. A caller wanting everything readable must
 * therefore call both, once per item. Neither method records that it ran, so a second call sends
 * already-replaced text through AESUtils.decrypt again.
 */
package com.fentatix.bean;

import android.content.Context;

import com.norvinex.tc5.utils.AESUtils;

import java.io.Serializable;
import java.util.List;

/**
 * Declares no serialVersionUID, so Java derives one from the class shape, and a field change stops
 * previously serialized copies from being read.
 */
public class SmallItem implements Serializable {
    private int mid;
    private int stid;
    private String material;
    /**
     * Null until setLst is called; the getter returns this same list reference.
     */
    private List<LstBean> lst;

    /**
     * Reads material through the getter and writes the AESUtils.decrypt result back through the
     * setter, passing context on as an argument; lst entries are not touched.
     */
    public void decrypt(Context context){
        this.setMaterial(AESUtils.decrypt(context,this.getMaterial()));
    }

    public String getMaterial() {
        return material;
    }

    public void setMaterial(String material) {
        this.material = material;
    }

    public int getStid() {
        return stid;
    }

    public void setStid(int stid) {
        this.stid = stid;
    }

    public List<LstBean> getLst() {
        return lst;
    }

    public void setLst(List<LstBean> lst) {
        this.lst = lst;
    }

    public int getMid() {
        return mid;
    }

    public void setMid(int mid) {
        this.mid = mid;
    }

    /**
     * Static nested and itself Serializable, so a SmallItem graph can be serialized without an
     * outer instance per item; its non-transient fields must also serialize at runtime.
     */
    public static class LstBean implements Serializable {

        private int stid;
        private int btid;
        private String bTitle;
        private String bDescription;
        private String bContent;

        private int pid;
        private int mid;
        private int itemtype;
        private String title;
        private String content;
        private String answer;
        private String analyses;
        private String WYanalyses;
        /**
         * collect_status and type_gx are held as Strings, so any check on them is a String
         * comparison, not a numeric or boolean one.
         */
        private String collect_status;
        private String type_gx;
        private int options;
        private String optionsNum;
        /**
         * A double, unlike the other numeric fields, so fractional point values such as 0.5 can be
         * held.
         */
        private double itempoints;
        private int sort;
        private String siterate;
        private String loid;
        private String replaycontent;
        /**
         * Typed as List<?>, so the element type is unchecked; serializing the item succeeds only
         * if the list and its elements are Serializable at runtime.
         */
        private List<?> lore;
        /**
         * Capitalised field name; its setter assigns it without this, since the parameter name
         * differs only in case.
         */
        private String MyAnswer;

        /**
         * Rewrites answer, analyses, title, bTitle and content, in that order, each via getter,
         * AESUtils.decrypt and setter; bDescription, bContent, WYanalyses, replaycontent and
         * MyAnswer keep whatever value they had.
         */
        public void decrypt(Context context){
            this.setAnswer(AESUtils.decrypt(context,this.getAnswer()));
            this.setAnalyses(AESUtils.decrypt(context,this.getAnalyses()));
            this.setTitle(AESUtils.decrypt(context,this.getTitle()));
            this.setBTitle(AESUtils.decrypt(context,this.getBTitle()));
            this.setContent(AESUtils.decrypt(context,this.getContent()));
        }

        public int getStid() {
            return stid;
        }

        public void setStid(int stid) {
            this.stid = stid;
        }

        public int getBtid() {
            return btid;
        }

        public void setBtid(int btid) {
            this.btid = btid;
        }

        public String getBTitle() {
            return bTitle;
        }

        public void setBTitle(String bTitle) {
            this.bTitle = bTitle;
        }

        public String getBDescription() {
            return bDescription;
        }

        public void setBDescription(String bDescription) {
            this.bDescription = bDescription;
        }

        public String getBContent() {
            return bContent;
        }

        public void setBContent(String bContent) {
            this.bContent = bContent;
        }

        public int getPid() {
            return pid;
        }

        public void setPid(int pid) {
            this.pid = pid;
        }

        public int getMid() {
            return mid;
        }

        public void setMid(int mid) {
            this.mid = mid;
        }

        public int getItemtype() {
            return itemtype;
        }

        public void setItemtype(int itemtype) {
            this.itemtype = itemtype;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public String getAnalyses() {
            return analyses;
        }

        public void setAnalyses(String analyses) {
            this.analyses = analyses;
        }

        public String getWYanalyses() {
            return WYanalyses;
        }

        public void setWYanalyses(String WYanalyses) {
            this.WYanalyses = WYanalyses;
        }

        public String getCollect_status() {
            return collect_status;
        }

        public void setCollect_status(String collect_status) {
            this.collect_status = collect_status;
        }

        public String getType_gx() {
            return type_gx;
        }

        public void setType_gx(String type_gx) {
            this.type_gx = type_gx;
        }

        public int getOptions() {
            return options;
        }

        public void setOptions(int options) {
            this.options = options;
        }

        public String getOptionsNum() {
            return optionsNum;
        }

        public void setOptionsNum(String optionsNum) {
            this.optionsNum = optionsNum;
        }

        public double getItempoints() {
            return itempoints;
        }

        public void setItempoints(double itempoints) {
            this.itempoints = itempoints;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public String getSiterate() {
            return siterate;
        }

        public void setSiterate(String siterate) {
            this.siterate = siterate;
        }

        public String getLoid() {
            return loid;
        }

        public void setLoid(String loid) {
            this.loid = loid;
        }

        public String getReplaycontent() {
            return replaycontent;
        }

        public void setReplaycontent(String replaycontent) {
            this.replaycontent = replaycontent;
        }

        public List<?> getLore() {
            return lore;
        }

        public void setLore(List<?> lore) {
            this.lore = lore;
        }

        public String getMyAnswer() {
            return MyAnswer;
        }

        public void setMyAnswer(String myAnswer) {
            MyAnswer = myAnswer;
        }
    }
}
