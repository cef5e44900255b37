/*
 * Holds selectable labels in two levels. The reply is a list of label groups, each with a code, a
 * name and its own list of labels, and each label has a code and a name. Both nested types are
 * static, so each can be built alone.
 */
package com.syneren.librarybase.net.entity.explore;

import java.util.List;

public class SelectLabelEntity {

    /**
     * Null when never set; each element is one group.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One label group, holding its labels in labelDtoList.
     */
    public static class ListBean {

        private String labelGroupCode;
        private String labelGroupName;
        /**
         * Null for a group whose labels were never set, so walking the nested lists needs two null
         * checks.
         */
        private List<LabelDtoListBean> labelDtoList;

        public String getLabelGroupCode() {
            return labelGroupCode;
        }

        public void setLabelGroupCode(String labelGroupCode) {
            this.labelGroupCode = labelGroupCode;
        }

        public String getLabelGroupName() {
            return labelGroupName;
        }

        public void setLabelGroupName(String labelGroupName) {
            this.labelGroupName = labelGroupName;
        }

        public List<LabelDtoListBean> getLabelDtoList() {
            return labelDtoList;
        }

        public void setLabelDtoList(List<LabelDtoListBean> labelDtoList) {
            this.labelDtoList = labelDtoList;
        }

        /**
         * One label inside a group, identified by labelCode and shown by labelName.
         */
        public static class LabelDtoListBean {

            private String labelCode;
            private String labelName;

            public String getLabelCode() {
                return labelCode;
            }

            public void setLabelCode(String labelCode) {
                this.labelCode = labelCode;
            }

            public String getLabelName() {
                return labelName;
            }

            public void setLabelName(String labelName) {
                this.labelName = labelName;
            }
        }
    }
}
