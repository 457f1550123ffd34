/*
 * Mutable message body that describes a selected item by intent, set id, data id, domain and data
 * URL. Each field is private, has a plain getter and setter, and starts null.
 */
package com.tencent.ai.tvs.capability.userinterface.data;

import com.tencent.ai.tvs.core.data.MessageBody;

public class SelectedMessageBody extends MessageBody {
        /**
         * There is no constructor, so a body is filled field by field through the setters, and any
         * field never set stays null in the message.
         */
        private String intent;
        private String setId;
        private String dataId;
        private String domain;
        private String dataUrl;

        public String getDataId() {
                return dataId;
        }

        public String getDataUrl() {
                return dataUrl;
        }

        public String getDomain() {
                return domain;
        }

        public String getIntent() {
                return intent;
        }

        public String getSetId() {
                return setId;
        }

        public void setDataId(String dataId) {
                this.dataId = dataId;
        }

        public void setDataUrl(String dataUrl) {
                this.dataUrl = dataUrl;
        }

        public void setDomain(String domain) {
                this.domain = domain;
        }

        public void setIntent(String intent) {
                this.intent = intent;
        }

        public void setSetId(String setId) {
                this.setId = setId;
        }
}
