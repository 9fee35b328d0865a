/*
 * Holds a located province with its kid, plus klist, the regions to choose from, each carrying its
 * own kid and name. The class offers getters only, so nothing here changes these values after they
 * are filled.
 */
package com.fentatix.bean;

import java.util.List;

/**
 * The user's located province (user/Com_GetUserLocation) and the regions to choose from.
 */
public class AddressBean {

    private String province;
    private int kid;
    private List<KlistBean> klist;

    public String getProvince() {
        return province;
    }

    public int getKid() {
        return kid;
    }

    public List<KlistBean> getKlist() {
        return klist;
    }

    public static class KlistBean {

        private int kid;
        private String name;

        public int getKid() {
            return kid;
        }

        public String getName() {
            return name;
        }
    }
}
