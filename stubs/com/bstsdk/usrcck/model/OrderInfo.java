// Stand-in for the channel SDK's order (the SDK is not rebuilt here).
package com.bstsdk.usrcck.model;

public class OrderInfo {
    private String cpOrderID, goodsID, goodsName, goodsDesc, extrasParams;
    private int amount, count;

    public void setCpOrderID(String cpOrderID) { this.cpOrderID = cpOrderID; }

    public void setAmount(int amount) { this.amount = amount; }

    public void setCount(int count) { this.count = count; }

    public void setGoodsID(String goodsID) { this.goodsID = goodsID; }

    public void setGoodsName(String goodsName) { this.goodsName = goodsName; }

    public void setGoodsDesc(String goodsDesc) { this.goodsDesc = goodsDesc; }

    public void setExtrasParams(String extrasParams) { this.extrasParams = extrasParams; }

    @Override
    public String toString() {
        return "OrderInfo{cpOrderID=" + cpOrderID + ", amount=" + amount + ", count=" + count + ", goodsID=" + goodsID
                + ", goodsName=" + goodsName + ", goodsDesc=" + goodsDesc + ", extrasParams=" + extrasParams + "}";
    }
}
