package com.gm.grasp.selfshop.db.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class DbFullReduceDetail {
    @Id
    private Long Id;
    private long DetailId;
    private long ProjectId;
    private double ReductionCondition;
    private double ReductionAmount;

    private Long DbFullReduceProjectId;
    @Generated(hash = 369859890)
    public DbFullReduceDetail(Long Id, long DetailId, long ProjectId,
            double ReductionCondition, double ReductionAmount,
            Long DbFullReduceProjectId) {
        this.Id = Id;
        this.DetailId = DetailId;
        this.ProjectId = ProjectId;
        this.ReductionCondition = ReductionCondition;
        this.ReductionAmount = ReductionAmount;
        this.DbFullReduceProjectId = DbFullReduceProjectId;
    }
    @Generated(hash = 586582516)
    public DbFullReduceDetail() {
    }
    public Long getId() {
        return this.Id;
    }
    public void setId(Long Id) {
        this.Id = Id;
    }
    public long getDetailId() {
        return this.DetailId;
    }
    public void setDetailId(long DetailId) {
        this.DetailId = DetailId;
    }
    public long getProjectId() {
        return this.ProjectId;
    }
    public void setProjectId(long ProjectId) {
        this.ProjectId = ProjectId;
    }
    public double getReductionCondition() {
        return this.ReductionCondition;
    }
    public void setReductionCondition(double ReductionCondition) {
        this.ReductionCondition = ReductionCondition;
    }
    public double getReductionAmount() {
        return this.ReductionAmount;
    }
    public void setReductionAmount(double ReductionAmount) {
        this.ReductionAmount = ReductionAmount;
    }
    public Long getDbFullReduceProjectId() {
        return this.DbFullReduceProjectId;
    }
    public void setDbFullReduceProjectId(Long DbFullReduceProjectId) {
        this.DbFullReduceProjectId = DbFullReduceProjectId;
    }

}
