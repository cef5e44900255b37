/*
 * Models the home-card response as a BaseEntity subclass whose content holds a list of card
 * categories, each with its own list of application cards. Each card stores its launch details in
 * ApplicationListEntity's MobileVisitIdentBean, so both models share one shape for opening an
 * application.
 */
package com.syneren.librarybase.net.entity.home;

import com.syneren.librarybase.net.entity.BaseEntity;

import java.util.List;

/**
 * Adds content to whatever BaseEntity declares; content is null until it is set.
 */
public class HomeCardListEntity extends BaseEntity{


    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    /**
     * Sits between the response and its categories; both content and list can be null when absent,
     * so readers need to check both levels.
     */
    public static class ContentBean {

        private List<ListBeanX> list;

        public List<ListBeanX> getList() {
            return list;
        }

        public void setList(List<ListBeanX> list) {
            this.list = list;
        }

        /**
         * One card category, named by cardCategory, with the cards that belong to it.
         */
        public static class ListBeanX {

            private String cardCategory;
            private List<ListBean> list;

            public String getCardCategory() {
                return cardCategory;
            }

            public List<ListBean> getList() {
                return list;
            }

            public void setCardCategory(String cardCategory) {
                this.cardCategory = cardCategory;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            /**
             * A card entry. Unlike ApplicationListEntity's entry it declares no constructor, so it
             * only has the implicit no-argument one, and its icon field is named
             * applicationIconPath.
             */
            public static class ListBean {

                private String applicationCode;
                private String applicationIconPath;
                /**
                 * Typed as ApplicationListEntity's nested class, so any change to that class also
                 * changes what a card can carry.
                 */
                private ApplicationListEntity.ListBeanX.ListBean.MobileVisitIdentBean mobileVisitIdent;
                private String serviceType;

                public String getApplicationCode() {
                    return applicationCode;
                }

                public String getApplicationIconPath() {
                    return applicationIconPath;
                }

                public ApplicationListEntity.ListBeanX.ListBean.MobileVisitIdentBean getMobileVisitIdent() {
                    return mobileVisitIdent;
                }

                public String getServiceType() {
                    return serviceType;
                }

                public void setApplicationCode(String applicationCode) {
                    this.applicationCode = applicationCode;
                }

                public void setApplicationIconPath(String applicationIconPath) {
                    this.applicationIconPath = applicationIconPath;
                }

                public void setMobileVisitIdent(ApplicationListEntity.ListBeanX.ListBean.MobileVisitIdentBean mobileVisitIdent) {
                    this.mobileVisitIdent = mobileVisitIdent;
                }

                public void setServiceType(String serviceType) {
                    this.serviceType = serviceType;
                }
            }
        }
    }
}
