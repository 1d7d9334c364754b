/*
 * Holds one invitation in obj: a code, a link, a list of poster image URLs and an int type that
 * selects how sharing happens. It does not extend BaseBean. Every value stays null or 0 until its
 * setter runs.
 */
package com.tormevex.yimaishop.entity;

import java.util.List;

/**
 * Answer of /homePage/shareCode: the invitation posters and code.
 */
public class InviteBean {

    private ObjBean obj;

    public ObjBean getObj() {
        return obj;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    /**
     * invitationType 1 shares as a mini program.
     */
    public static class ObjBean {

        private String inviteCode;
        private String invitationCodeUrl;
        /**
         * Null until set; an empty list leaves no poster to pick or share.
         */
        private List<String> invitationCodeImgs;
        /**
         * Int code, 0 until set; any value other than 1 takes the non-mini-program path.
         */
        private int invitationType;

        public String getInviteCode() {
            return inviteCode;
        }

        public void setInviteCode(String inviteCode) {
            this.inviteCode = inviteCode;
        }

        public String getInvitationCodeUrl() {
            return invitationCodeUrl;
        }

        public void setInvitationCodeUrl(String invitationCodeUrl) {
            this.invitationCodeUrl = invitationCodeUrl;
        }

        public List<String> getInvitationCodeImgs() {
            return invitationCodeImgs;
        }

        public void setInvitationCodeImgs(List<String> invitationCodeImgs) {
            this.invitationCodeImgs = invitationCodeImgs;
        }

        public int getInvitationType() {
            return invitationType;
        }

        public void setInvitationType(int invitationType) {
            this.invitationType = invitationType;
        }
    }
}
