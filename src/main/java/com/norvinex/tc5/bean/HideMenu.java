/*
 * Holds the list as MenuList; each MenuListBean carries only the ButtonIndex of one button, read
 * through getters with no setters.
 */
package com.norvinex.tc5.bean;

import java.util.List;

/**
 * Menu buttons the server hides (Menu/LoadHideMenuList).
 */
public class HideMenu {

    private List<MenuListBean> MenuList;

    public List<MenuListBean> getMenuList() {
        return MenuList;
    }

    public static class MenuListBean {

        private int ButtonIndex;

        public int getButtonIndex() {
            return ButtonIndex;
        }
    }
}
