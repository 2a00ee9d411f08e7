/*
 * The classes have only getters, so their values are set by reflection. When filled through
 * GsonUtil.GsonToBean, Gson matches each private field to the JSON key of the same name. Renaming
 * a field such as tags_id or nextlist therefore leaves it null, and a key missing from the JSON
 * also leaves its field null.
 */
package com.zaldevia.caipu.myapp.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The category tree of recipe-getCategoryList.html: top categories, their groups, and the
 * groups' entries, each entry with the tags_id of its recipes.
 */
public class CaiBean {

    private List<RecordsetBean> recordset;

    public List<RecordsetBean> getRecordset() {
        return recordset;
    }

    /**
     * Top level: a category with its id, its name and the groups under it.
     */
    public static class RecordsetBean {
        private String id;
        private String catename;
        private List<NextlistBeanX> nextlist;

        public String getId() {
            return id;
        }

        public String getCatename() {
            return catename;
        }

        public List<NextlistBeanX> getNextlist() {
            return nextlist;
        }

        /**
         * Second level: a group with its name and its own list of entries.
         */
        public static class NextlistBeanX {
            private String parentId;
            private String catename;
            private List<NextlistBean> nextlist;

            public String getParentId() {
                return parentId;
            }

            public String getCatename() {
                return catename;
            }

            public List<NextlistBean> getNextlist() {
                return nextlist;
            }

            /**
             * Handed over to FenleiActivity in an Intent, hence Serializable.
             */
            public static class NextlistBean implements Serializable {
                private String catename;
                private String tags_id;

                public String getCatename() {
                    return catename;
                }

                public String getTags_id() {
                    return tags_id;
                }
            }
        }
    }
}
