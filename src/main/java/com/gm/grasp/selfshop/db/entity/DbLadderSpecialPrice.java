package com.gm.grasp.selfshop.db.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Keep;

/*** 阶梯特价到本地数据库实体
 */
@Keep
@Entity
public class DbLadderSpecialPrice {
    @Id
    private Long Id;

    //主表ID
    private Long ProjectId;

    //商品规格ID
    private Long StandardSpecialPriceId;

    //满足阶梯数量
    private double SatisfyLadderQty;

    //项目价格
    private double ProjectPrice;

    //购买商品数量
    private double BuyProductQty;

    @Generated(hash = 1485144183)
    public DbLadderSpecialPrice(Long Id, Long ProjectId, Long StandardSpecialPriceId,
            double SatisfyLadderQty, double ProjectPrice, double BuyProductQty) {
        this.Id = Id;
        this.ProjectId = ProjectId;
        this.StandardSpecialPriceId = StandardSpecialPriceId;
        this.SatisfyLadderQty = SatisfyLadderQty;
        this.ProjectPrice = ProjectPrice;
        this.BuyProductQty = BuyProductQty;
    }

    @Generated(hash = 2058609487)
    public DbLadderSpecialPrice() {
    }

    public Long getId() {
        return this.Id;
    }

    public void setId(Long Id) {
        this.Id = Id;
    }

    public Long getProjectId() {
        return this.ProjectId;
    }

    public void setProjectId(Long ProjectId) {
        this.ProjectId = ProjectId;
    }

    public Long getStandardSpecialPriceId() {
        return this.StandardSpecialPriceId;
    }

    public void setStandardSpecialPriceId(Long StandardSpecialPriceId) {
        this.StandardSpecialPriceId = StandardSpecialPriceId;
    }

    public double getSatisfyLadderQty() {
        return this.SatisfyLadderQty;
    }

    public void setSatisfyLadderQty(double SatisfyLadderQty) {
        this.SatisfyLadderQty = SatisfyLadderQty;
    }

    public double getProjectPrice() {
        return this.ProjectPrice;
    }

    public void setProjectPrice(double ProjectPrice) {
        this.ProjectPrice = ProjectPrice;
    }

    public double getBuyProductQty() {
        return this.BuyProductQty;
    }

    public void setBuyProductQty(double BuyProductQty) {
        this.BuyProductQty = BuyProductQty;
    }


}
