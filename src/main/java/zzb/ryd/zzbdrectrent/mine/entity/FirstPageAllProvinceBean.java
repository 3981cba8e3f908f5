/*
 * Models a two-level tree: the root's children are provinces, and each province's children are
 * cities, all read only through getters. Any list stays null if never filled, so walk the tree
 * with null checks.
 */
package zzb.ryd.zzbdrectrent.mine.entity;

import java.util.List;

/**
 * The region tree: its provinces and their cities.
 */
public class FirstPageAllProvinceBean {

    private List<ChildrenLoginBeanX> children;

    public List<ChildrenLoginBeanX> getChildren() {
        return children;
    }

    /**
     * A province and its cities.
     */
    public static class ChildrenLoginBeanX {

        private String name;
        private List<ChildrenLoginBean> children;

        public String getName() {
            return name;
        }

        public List<ChildrenLoginBean> getChildren() {
            return children;
        }

        /**
         * A city.
         */
        public static class ChildrenLoginBean {

            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
