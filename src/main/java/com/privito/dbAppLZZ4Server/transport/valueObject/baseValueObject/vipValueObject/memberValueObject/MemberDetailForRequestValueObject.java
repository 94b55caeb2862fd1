package com.privito.dbAppLZZ4Server.transport.valueObject.baseValueObject.vipValueObject.memberValueObject;

/**
 * 会员详细信息值对象类。
 */
public class MemberDetailForRequestValueObject extends MemberDetailValueObject{

    /**
     * 密码。
     * @db.cname 密码。
     */
    private String password;

    /**
     * 积分。
     * @db.cname 积分。
     */
    private Integer integral;

    /**
     * 会员编码。
     * @db.cname 会员编码。
     */
    private String memberno;

    /**
     * 卡号。
     * @db.cname 卡号。
     */
    private String cardInno;

    /**
     * 设置字段：密码。
     * @param password 密码。
     */
    public void setPassword(String password) {
        // This only sets the field. Unlike the code, card and integral setters, it adds no
        // keyword.
        this.password = password;
    }

    /**
     * 返回字段：密码。
     * @return 密码。
     */
    public String getPassword() {
        return password;
    }

    /**
     * 设置字段：积分。
     * @param integral 积分。
     */
    public void setIntegral(Integer integral) {
        // The Integer is joined by its decimal text, so setIntegral(120) adds
        // "jb_member.integral:120". A null value adds nothing.
        this.integral = integral;
        if (integral != null) {
            addKeyWord("jb_member.integral:" + integral);
        }
    }

    /**
     * 返回字段：积分。
     * @return 积分。
     */
    public Integer getIntegral() {
        return integral;
    }

    /**
     * 设置字段：会员编码。
     * @param memberno 会员编码。
     */
    public void setMemberno(String memberno) {
        // A non-null code adds "jb_member.memberno:" plus the code. Changing it later does not
        // remove the earlier keyword.
        this.memberno = memberno;
        if (memberno != null) {
            addKeyWord("jb_member.memberno:" + memberno);
        }
    }

    /**
     * 返回字段：会员编码。
     * @return 会员编码。
     */
    public String getMemberno() {
        return memberno;
    }
    
    /**
     * 设置字段：卡号。
     * @param cardInno 卡号。
     */
    public void setCardInno(String cardInno) {
        // This follows the same rule as memberno, using the "jb_member.cardInno:" prefix.
        this.cardInno = cardInno;
        if (cardInno != null) {
            addKeyWord("jb_member.cardInno:" + cardInno);
        }
    }

    /**
     * 返回字段：卡号。
     * @return 卡号。
     */
    public String getCardInno() {
        return cardInno;
    }
}
