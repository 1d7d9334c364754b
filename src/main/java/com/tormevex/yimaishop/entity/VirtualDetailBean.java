package com.tormevex.yimaishop.entity;

/**
 * G和余额记录详情，/finance/virtual/detail 和 /finance/balance/detail (id, type) 的返回.
 */
public class VirtualDetailBean {

    private ObjBean obj;

    public ObjBean getObj() {
        return obj;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    /**
     * classify says which dto is filled: 1, 2 and 5 (and 6 for the balance) the order one,
     * 3 the transfer, 4 the withdrawal, 8 and 9 the profit.
     */
    public static class ObjBean {

        private int classify;
        private UserWalletMyEarningsDtoBean userWalletMyEarningsDto;
        private UserTradeRecordSgDetailDtoBean userTradeRecordSgDetailDto;
        private UserTradeRecordTxDetailDtoBean userTradeRecordTxDetailDto;
        private UserTradeRecordZzDetailDtoBean userTradeRecordZzDetailDto;

        public int getClassify() {
            return classify;
        }

        public void setClassify(int classify) {
            this.classify = classify;
        }

        public UserWalletMyEarningsDtoBean getUserWalletMyEarningsDto() {
            return userWalletMyEarningsDto;
        }

        public void setUserWalletMyEarningsDto(UserWalletMyEarningsDtoBean userWalletMyEarningsDto) {
            this.userWalletMyEarningsDto = userWalletMyEarningsDto;
        }

        public UserTradeRecordSgDetailDtoBean getUserTradeRecordSgDetailDto() {
            return userTradeRecordSgDetailDto;
        }

        public void setUserTradeRecordSgDetailDto(UserTradeRecordSgDetailDtoBean userTradeRecordSgDetailDto) {
            this.userTradeRecordSgDetailDto = userTradeRecordSgDetailDto;
        }

        public UserTradeRecordTxDetailDtoBean getUserTradeRecordTxDetailDto() {
            return userTradeRecordTxDetailDto;
        }

        public void setUserTradeRecordTxDetailDto(UserTradeRecordTxDetailDtoBean userTradeRecordTxDetailDto) {
            this.userTradeRecordTxDetailDto = userTradeRecordTxDetailDto;
        }

        public UserTradeRecordZzDetailDtoBean getUserTradeRecordZzDetailDto() {
            return userTradeRecordZzDetailDto;
        }

        public void setUserTradeRecordZzDetailDto(UserTradeRecordZzDetailDtoBean userTradeRecordZzDetailDto) {
            this.userTradeRecordZzDetailDto = userTradeRecordZzDetailDto;
        }

        /**
         * A transfer, with the fields of TransactionRecordTransferAccountsBean.
         */
        public static class UserTradeRecordZzDetailDtoBean extends TransactionRecordTransferAccountsBean.ObjBean {
        }
    }

    /**
     * A profit, with the fields of a ProfitRecordBean row.
     */
    public static class UserWalletMyEarningsDtoBean extends ProfitRecordBean.ObjBean.RowsBean {
    }

    /**
     * An order payment or refund, with the fields of TransactionRecordDetailBean.
     */
    public static class UserTradeRecordSgDetailDtoBean extends TransactionRecordDetailBean.ObjBean {
    }

    /**
     * A withdrawal, with the fields of TransactionRecordWithdrawalsBean.
     */
    public static class UserTradeRecordTxDetailDtoBean extends TransactionRecordWithdrawalsBean.ObjBean {
    }
}
