/*
 * Represents a bill with header fields such as its number, type, totals and member details, plus
 * two lists, order detail lines and pay details, that are loaded on demand through a DaoSession
 * using BillNumber as the key. The session is supplied by __setDaoSession, which also looks up the
 * bill's own DAO. Until that happens, the lazy list getters and delete, refresh and update all
 * throw DaoException. The reset methods clear a cached list so the next get queries again, and
 * clone produces a shallow copy that shares both lists and the DAO references.
 */
package com.gm.grasp.selfshop.db.entity;

import com.gm.grasp.selfshop.db.gen.DaoSession;
import com.gm.grasp.selfshop.db.gen.DbScBillDao;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class DbScBill implements Cloneable  {

    /**
     * BillNumber is the key passed to both detail queries, so changing it after a list is cached
     * does not reload that list until the matching reset method is called.
     */
    private String BillNumber;
    private int BillType;
    private int ReturnMode;
    private Long ClientPosBindId;//单据产生的机器号
    private Long MemberCardId;
    private String ClientShiftKey;
    private String CreationTime;
    private Long CreateUserId;//制单人
    /**
     * OriginalTotal, DiscountTotal and FinalTotal are stored independently; no method here
     * computes one from the others, so setting one does not adjust the rest.
     */
    private double OriginalTotal;
    private double DiscountTotal;
    private double FinalTotal;//实际单据金额
    private String Remark;
    private String OriginalBillNumber;//如：换货、退货来源
    private String MemberPersonName;
    private String MemberUserCardNumber;
    private String CreatorUserName;
    private int PendingBillSort;//挂单的排序（本地）
    private int State;
    private double ProductTotalQty;

    /**
     * There is no setter for either list and neither constructor sets them, so both start null and
     * are filled only by the lazy getters.
     */
    private List<DbScProduct> ClientBillOrderDetailList;

    private List<DbScBillPayDetail> ClientBillPayDetailList;

    /** 克隆自身 */
    @Override
    public DbScBill clone() {
        // super.clone copies fields one by one, so the clone and the original point at the same
        // detail lists, the same DAO and the same session; mutating a list through one is visible
        // through the other, and calling update on the clone goes through the same DAO as the
        // original.
        try {
            return (DbScBill) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            // Because the class implements Cloneable, this branch is reached only if super.clone
            // refuses, and in that case the caller gets the original object back rather than a
            // copy.
            return this;
        }
    }


    /**
     * Nineteen header fields are taken in declaration order; neither list nor the session is set
     * here, so a bill built this way must be attached through __setDaoSession before its lists can
     * be read.
     */
    public DbScBill(String BillNumber, int BillType, int ReturnMode, Long ClientPosBindId,
            Long MemberCardId, String ClientShiftKey, String CreationTime, Long CreateUserId,
            double OriginalTotal, double DiscountTotal, double FinalTotal, String Remark,
            String OriginalBillNumber, String MemberPersonName, String MemberUserCardNumber,
            String CreatorUserName, int PendingBillSort, int State, double ProductTotalQty) {
        this.BillNumber = BillNumber;
        this.BillType = BillType;
        this.ReturnMode = ReturnMode;
        this.ClientPosBindId = ClientPosBindId;
        this.MemberCardId = MemberCardId;
        this.ClientShiftKey = ClientShiftKey;
        this.CreationTime = CreationTime;
        this.CreateUserId = CreateUserId;
        this.OriginalTotal = OriginalTotal;
        this.DiscountTotal = DiscountTotal;
        this.FinalTotal = FinalTotal;
        this.Remark = Remark;
        this.OriginalBillNumber = OriginalBillNumber;
        this.MemberPersonName = MemberPersonName;
        this.MemberUserCardNumber = MemberUserCardNumber;
        this.CreatorUserName = CreatorUserName;
        this.PendingBillSort = PendingBillSort;
        this.State = State;
        this.ProductTotalQty = ProductTotalQty;
    }


    public DbScBill() {
    }


    public String getBillNumber() {
        return BillNumber;
    }


    public void setBillNumber(String BillNumber) {
        this.BillNumber = BillNumber;
    }


    public int getBillType() {
        return BillType;
    }


    public void setBillType(int BillType) {
        this.BillType = BillType;
    }


    public Long getClientPosBindId() {
        return ClientPosBindId;
    }


    public void setClientPosBindId(Long ClientPosBindId) {
        this.ClientPosBindId = ClientPosBindId;
    }


    public Long getMemberCardId() {
        return MemberCardId;
    }


    public void setMemberCardId(Long MemberCardId) {
        this.MemberCardId = MemberCardId;
    }


    public String getClientShiftKey() {
        return ClientShiftKey;
    }


    public void setClientShiftKey(String ClientShiftKey) {
        this.ClientShiftKey = ClientShiftKey;
    }


    public String getCreationTime() {
        return CreationTime;
    }


    public void setCreationTime(String CreationTime) {
        this.CreationTime = CreationTime;
    }


    public Long getCreateUserId() {
        return CreateUserId;
    }


    public void setCreateUserId(Long CreateUserId) {
        this.CreateUserId = CreateUserId;
    }


    public double getOriginalTotal() {
        return OriginalTotal;
    }


    public void setOriginalTotal(double OriginalTotal) {
        this.OriginalTotal = OriginalTotal;
    }


    public double getDiscountTotal() {
        return DiscountTotal;
    }


    public void setDiscountTotal(double DiscountTotal) {
        this.DiscountTotal = DiscountTotal;
    }


    public double getFinalTotal() {
        return FinalTotal;
    }


    public void setFinalTotal(double FinalTotal) {
        this.FinalTotal = FinalTotal;
    }


    public String getRemark() {
        return Remark;
    }


    public void setRemark(String Remark) {
        this.Remark = Remark;
    }


    public String getOriginalBillNumber() {
        return OriginalBillNumber;
    }


    public void setOriginalBillNumber(String OriginalBillNumber) {
        this.OriginalBillNumber = OriginalBillNumber;
    }


    public String getMemberPersonName() {
        return MemberPersonName;
    }


    public void setMemberPersonName(String MemberPersonName) {
        this.MemberPersonName = MemberPersonName;
    }


    public String getMemberUserCardNumber() {
        return MemberUserCardNumber;
    }


    public void setMemberUserCardNumber(String MemberUserCardNumber) {
        this.MemberUserCardNumber = MemberUserCardNumber;
    }


    public String getCreatorUserName() {
        return CreatorUserName;
    }


    public void setCreatorUserName(String CreatorUserName) {
        this.CreatorUserName = CreatorUserName;
    }


    public int getPendingBillSort() {
        return PendingBillSort;
    }


    public void setPendingBillSort(int PendingBillSort) {
        this.PendingBillSort = PendingBillSort;
    }


    public int getState() {
        return State;
    }


    public void setState(int State) {
        this.State = State;
    }


    public double getProductTotalQty() {
        return ProductTotalQty;
    }


    public void setProductTotalQty(double ProductTotalQty) {
        this.ProductTotalQty = ProductTotalQty;
    }


    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<DbScProduct> getClientBillOrderDetailList() {
        if (ClientBillOrderDetailList == null) {
            // The session is read once into a local variable so that the null check and the query
            // use the same reference, even if __setDaoSession runs on another thread in the
            // meantime.
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // The query runs outside the lock, so two threads arriving together may both query;
            // the second null check inside the synchronized block keeps only the first result, and
            // the other is discarded.
            List<DbScProduct> ClientBillOrderDetailListNew = daoSession.getDbScProductDao()
                    ._queryDbScBill_ClientBillOrderDetailList(BillNumber);
            synchronized (this) {
                if (ClientBillOrderDetailList == null) {
                    ClientBillOrderDetailList = ClientBillOrderDetailListNew;
                }
            }
        }
        // After the first load, the cached list is returned on every call with no further query
        // until resetClientBillOrderDetailList sets it back to null.
        return ClientBillOrderDetailList;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetClientBillOrderDetailList() {
        ClientBillOrderDetailList = null;
    }


    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<DbScBillPayDetail> getClientBillPayDetailList() {
        if (ClientBillPayDetailList == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // Uses the same load-once pattern as the order detail list, keyed on BillNumber but
            // using the pay detail DAO.
            List<DbScBillPayDetail> ClientBillPayDetailListNew = daoSession.getDbScBillPayDetailDao()
                    ._queryDbScBill_ClientBillPayDetailList(BillNumber);
            synchronized (this) {
                if (ClientBillPayDetailList == null) {
                    ClientBillPayDetailList = ClientBillPayDetailListNew;
                }
            }
        }
        return ClientBillPayDetailList;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetClientBillPayDetailList() {
        ClientBillPayDetailList = null;
    }


    /**
     * Convenient call for {@link AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        // delete, refresh and update each check only myDao, not daoSession, so they work whenever
        // __setDaoSession last received a non-null session.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * Convenient call for {@link AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears myDao, which returns the bill to the detached state in which
        // delete, refresh and update throw.
        myDao = daoSession != null ? daoSession.getDbScBillDao() : null;
    }

    public int getReturnMode() {
        return this.ReturnMode;
    }

    public void setReturnMode(int ReturnMode) {
        this.ReturnMode = ReturnMode;
    }

    /**
     * The transient modifier does not affect clone, so a clone keeps the same myDao and daoSession
     * as its source.
     */
    private transient DbScBillDao myDao;
    private transient DaoSession daoSession;
}
