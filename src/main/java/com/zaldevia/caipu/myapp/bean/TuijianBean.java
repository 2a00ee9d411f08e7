/*
 * One page of recipe summaries, read through getters only. Its RecordsetBean is unrelated to
 * CaiBean.RecordsetBean despite the shared name. Every field, created included, is a String.
 */
package com.zaldevia.caipu.myapp.bean;

import java.util.List;

/**
 * One page of recipe-getRecipeList.html.
 */
public class TuijianBean {

    private List<RecordsetBean> recordset;

    public List<RecordsetBean> getRecordset() {
        return recordset;
    }

    public static class RecordsetBean {
        private String id;
        private String title;
        private String thumb;
        private String sintro;
        private String created;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getThumb() {
            return thumb;
        }

        public String getSintro() {
            return sintro;
        }

        public String getCreated() {
            return created;
        }
    }
}
