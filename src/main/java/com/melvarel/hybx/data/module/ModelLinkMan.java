/*
 * Models one page of contacts: an int code and data holding the contact list with its page number
 * and page total. Each contact has a card number, card type, id, name and oneselfMark, all Strings
 * read through getters only. The list stays null unless filled.
 */
package com.melvarel.hybx.data.module;

import java.io.Serializable;
import java.util.List;

public class ModelLinkMan implements Serializable {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private List<ContactsListBean> contactsList;
        /**
         * pageNumber and pageTotal are ints that read 0 when never filled.
         */
        private int pageNumber;
        private int pageTotal;

        public List<ContactsListBean> getContactsList() {
            return contactsList;
        }

        public int getPageNumber() {
            return pageNumber;
        }

        public int getPageTotal() {
            return pageTotal;
        }

        public static class ContactsListBean implements Serializable {

            private String cardNumber;
            private String cardType;
            private String contactsId;
            /**
             * oneselfMark is kept as text, as are cardType and contactsId, so callers compare
             * their string values.
             */
            private String oneselfMark;
            private String realName;

            public String getCardNumber() {
                return cardNumber;
            }

            public String getCardType() {
                return cardType;
            }

            public String getContactsId() {
                return contactsId;
            }

            public String getOneselfMark() {
                return oneselfMark;
            }

            public String getRealName() {
                return realName;
            }
        }
    }
}
