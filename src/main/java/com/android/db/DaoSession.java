/*
 * Builds one database session that holds a DAO for each of the eighteen entity types, all sharing
 * the SQLiteDatabase given to the constructor. The constructor runs three passes in order. First
 * it copies each shared DaoConfig from the map and gives the copy its own identity scope. Then it
 * builds each DAO from its copy. Last it registers each DAO under its entity class, so the base
 * session's generic entity methods can find it. The scopes live in the copies, so clear() empties
 * this session's scopes only, and each getter returns the same DAO for the whole life of the
 * session.
 */
package com.android.db;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

/**
 * @see de.greenrobot.dao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the shared configurations. Each carries the identity scope set up in
     * the constructor, and clear() reaches those scopes through these fields.
     */
    private final DaoConfig userDaoConfig;
    private final DaoConfig allStoreCategoriesDaoConfig;
    private final DaoConfig allBeatListDaoConfig;
    private final DaoConfig storeOrderHistoryDaoConfig;
    private final DaoConfig allProductTypeDaoConfig;
    private final DaoConfig allProductListDaoConfig;
    private final DaoConfig orderListDaoConfig;
    private final DaoConfig orderDetailListDaoConfig;
    private final DaoConfig myOrderListDaoConfig;
    private final DaoConfig myOrderDetailListDaoConfig;
    private final DaoConfig returnOrderListDaoConfig;
    private final DaoConfig returnOrderDetailListDaoConfig;
    private final DaoConfig allProductPackageDaoConfig;
    private final DaoConfig allReasonTypeDaoConfig;
    private final DaoConfig checkINListDaoConfig;
    private final DaoConfig userLocationDetailDaoConfig;
    private final DaoConfig timeDurationDaoConfig;
    private final DaoConfig dateBasedBeatDataDaoConfig;

    /**
     * One DAO per entity type, created once in the constructor and returned unchanged by the
     * matching getter; because the fields are final, a session never swaps a DAO.
     */
    private final UserDao userDao;
    private final AllStoreCategoriesDao allStoreCategoriesDao;
    private final AllBeatListDao allBeatListDao;
    private final StoreOrderHistoryDao storeOrderHistoryDao;
    private final AllProductTypeDao allProductTypeDao;
    private final AllProductListDao allProductListDao;
    private final OrderListDao orderListDao;
    private final OrderDetailListDao orderDetailListDao;
    private final MyOrderListDao myOrderListDao;
    private final MyOrderDetailListDao myOrderDetailListDao;
    private final ReturnOrderListDao returnOrderListDao;
    private final ReturnOrderDetailListDao returnOrderDetailListDao;
    private final AllProductPackageDao allProductPackageDao;
    private final AllReasonTypeDao allReasonTypeDao;
    private final CheckINListDao checkINListDao;
    private final UserLocationDetailDao userLocationDetailDao;
    private final TimeDurationDao timeDurationDao;
    private final DateBasedBeatDataDao dateBasedBeatDataDao;

    /**
     * The map must hold an entry for each of the eighteen DAO classes: a missing entry makes get
     * return null, the clone call then throws NullPointerException, and no session is created. The
     * same scope type is applied to every configuration, so all DAOs of one session use the same
     * kind of scope.
     */
    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // Passes the database to the base session, which keeps it for session-wide work.
        super(db);

        // Cloning leaves the map's shared configuration untouched, so the identity scope set up on
        // the next line belongs to this session alone; two sessions built from the same map do not
        // share cached entities.
        userDaoConfig = daoConfigMap.get(UserDao.class).clone();
        userDaoConfig.initIdentityScope(type);

        allStoreCategoriesDaoConfig = daoConfigMap.get(AllStoreCategoriesDao.class).clone();
        allStoreCategoriesDaoConfig.initIdentityScope(type);

        allBeatListDaoConfig = daoConfigMap.get(AllBeatListDao.class).clone();
        allBeatListDaoConfig.initIdentityScope(type);

        storeOrderHistoryDaoConfig = daoConfigMap.get(StoreOrderHistoryDao.class).clone();
        storeOrderHistoryDaoConfig.initIdentityScope(type);

        allProductTypeDaoConfig = daoConfigMap.get(AllProductTypeDao.class).clone();
        allProductTypeDaoConfig.initIdentityScope(type);

        allProductListDaoConfig = daoConfigMap.get(AllProductListDao.class).clone();
        allProductListDaoConfig.initIdentityScope(type);

        orderListDaoConfig = daoConfigMap.get(OrderListDao.class).clone();
        orderListDaoConfig.initIdentityScope(type);

        orderDetailListDaoConfig = daoConfigMap.get(OrderDetailListDao.class).clone();
        orderDetailListDaoConfig.initIdentityScope(type);

        myOrderListDaoConfig = daoConfigMap.get(MyOrderListDao.class).clone();
        myOrderListDaoConfig.initIdentityScope(type);

        myOrderDetailListDaoConfig = daoConfigMap.get(MyOrderDetailListDao.class).clone();
        myOrderDetailListDaoConfig.initIdentityScope(type);

        returnOrderListDaoConfig = daoConfigMap.get(ReturnOrderListDao.class).clone();
        returnOrderListDaoConfig.initIdentityScope(type);

        returnOrderDetailListDaoConfig = daoConfigMap.get(ReturnOrderDetailListDao.class).clone();
        returnOrderDetailListDaoConfig.initIdentityScope(type);

        allProductPackageDaoConfig = daoConfigMap.get(AllProductPackageDao.class).clone();
        allProductPackageDaoConfig.initIdentityScope(type);

        allReasonTypeDaoConfig = daoConfigMap.get(AllReasonTypeDao.class).clone();
        allReasonTypeDaoConfig.initIdentityScope(type);

        checkINListDaoConfig = daoConfigMap.get(CheckINListDao.class).clone();
        checkINListDaoConfig.initIdentityScope(type);

        userLocationDetailDaoConfig = daoConfigMap.get(UserLocationDetailDao.class).clone();
        userLocationDetailDaoConfig.initIdentityScope(type);

        timeDurationDaoConfig = daoConfigMap.get(TimeDurationDao.class).clone();
        timeDurationDaoConfig.initIdentityScope(type);

        // This is the last clone-and-scope pair. A new entity type needs such a pair here, plus a
        // config field, a DAO field, a DAO built below and a registration, or this session gets no
        // DAO for it.
        dateBasedBeatDataDaoConfig = daoConfigMap.get(DateBasedBeatDataDao.class).clone();
        dateBasedBeatDataDaoConfig.initIdentityScope(type);

        // DAOs are built only after every configuration has its scope, so each DAO is built from a
        // copy that already carries its identity scope; passing this gives each DAO a reference
        // back to the session.
        userDao = new UserDao(userDaoConfig, this);
        allStoreCategoriesDao = new AllStoreCategoriesDao(allStoreCategoriesDaoConfig, this);
        allBeatListDao = new AllBeatListDao(allBeatListDaoConfig, this);
        storeOrderHistoryDao = new StoreOrderHistoryDao(storeOrderHistoryDaoConfig, this);
        allProductTypeDao = new AllProductTypeDao(allProductTypeDaoConfig, this);
        allProductListDao = new AllProductListDao(allProductListDaoConfig, this);
        orderListDao = new OrderListDao(orderListDaoConfig, this);
        orderDetailListDao = new OrderDetailListDao(orderDetailListDaoConfig, this);
        myOrderListDao = new MyOrderListDao(myOrderListDaoConfig, this);
        myOrderDetailListDao = new MyOrderDetailListDao(myOrderDetailListDaoConfig, this);
        returnOrderListDao = new ReturnOrderListDao(returnOrderListDaoConfig, this);
        returnOrderDetailListDao = new ReturnOrderDetailListDao(returnOrderDetailListDaoConfig, this);
        allProductPackageDao = new AllProductPackageDao(allProductPackageDaoConfig, this);
        allReasonTypeDao = new AllReasonTypeDao(allReasonTypeDaoConfig, this);
        checkINListDao = new CheckINListDao(checkINListDaoConfig, this);
        userLocationDetailDao = new UserLocationDetailDao(userLocationDetailDaoConfig, this);
        timeDurationDao = new TimeDurationDao(timeDurationDaoConfig, this);
        dateBasedBeatDataDao = new DateBasedBeatDataDao(dateBasedBeatDataDaoConfig, this);

        // Registration maps each entity class to its DAO in the base session, so generic calls
        // that take only an entity or an entity class are routed to the right DAO; for example, a
        // User goes to userDao.
        registerDao(User.class, userDao);
        registerDao(AllStoreCategories.class, allStoreCategoriesDao);
        registerDao(AllBeatList.class, allBeatListDao);
        registerDao(StoreOrderHistory.class, storeOrderHistoryDao);
        registerDao(AllProductType.class, allProductTypeDao);
        registerDao(AllProductList.class, allProductListDao);
        registerDao(OrderList.class, orderListDao);
        registerDao(OrderDetailList.class, orderDetailListDao);
        registerDao(MyOrderList.class, myOrderListDao);
        registerDao(MyOrderDetailList.class, myOrderDetailListDao);
        registerDao(ReturnOrderList.class, returnOrderListDao);
        registerDao(ReturnOrderDetailList.class, returnOrderDetailListDao);
        registerDao(AllProductPackage.class, allProductPackageDao);
        registerDao(AllReasonType.class, allReasonTypeDao);
        registerDao(CheckINList.class, checkINListDao);
        registerDao(UserLocationDetail.class, userLocationDetailDao);
        registerDao(TimeDuration.class, timeDurationDao);
        registerDao(DateBasedBeatData.class, dateBasedBeatDataDao);
    }
    
    /**
     * Empties the identity scope of every one of the eighteen copies, so entities cached before
     * the call are no longer served from the cache; the database rows themselves are not changed.
     */
    public void clear() {
        userDaoConfig.getIdentityScope().clear();
        allStoreCategoriesDaoConfig.getIdentityScope().clear();
        allBeatListDaoConfig.getIdentityScope().clear();
        storeOrderHistoryDaoConfig.getIdentityScope().clear();
        allProductTypeDaoConfig.getIdentityScope().clear();
        allProductListDaoConfig.getIdentityScope().clear();
        orderListDaoConfig.getIdentityScope().clear();
        orderDetailListDaoConfig.getIdentityScope().clear();
        myOrderListDaoConfig.getIdentityScope().clear();
        myOrderDetailListDaoConfig.getIdentityScope().clear();
        returnOrderListDaoConfig.getIdentityScope().clear();
        returnOrderDetailListDaoConfig.getIdentityScope().clear();
        allProductPackageDaoConfig.getIdentityScope().clear();
        allReasonTypeDaoConfig.getIdentityScope().clear();
        checkINListDaoConfig.getIdentityScope().clear();
        userLocationDetailDaoConfig.getIdentityScope().clear();
        timeDurationDaoConfig.getIdentityScope().clear();
        dateBasedBeatDataDaoConfig.getIdentityScope().clear();
    }

    /**
     * Returns the DAO built in the constructor; repeated calls give the same instance, and each
     * getter below works the same way for its entity type.
     */
    public UserDao getUserDao() {
        return userDao;
    }

    public AllStoreCategoriesDao getAllStoreCategoriesDao() {
        return allStoreCategoriesDao;
    }

    public AllBeatListDao getAllBeatListDao() {
        return allBeatListDao;
    }

    public StoreOrderHistoryDao getStoreOrderHistoryDao() {
        return storeOrderHistoryDao;
    }

    public AllProductTypeDao getAllProductTypeDao() {
        return allProductTypeDao;
    }

    public AllProductListDao getAllProductListDao() {
        return allProductListDao;
    }

    public OrderListDao getOrderListDao() {
        return orderListDao;
    }

    public OrderDetailListDao getOrderDetailListDao() {
        return orderDetailListDao;
    }

    public MyOrderListDao getMyOrderListDao() {
        return myOrderListDao;
    }

    public MyOrderDetailListDao getMyOrderDetailListDao() {
        return myOrderDetailListDao;
    }

    public ReturnOrderListDao getReturnOrderListDao() {
        return returnOrderListDao;
    }

    public ReturnOrderDetailListDao getReturnOrderDetailListDao() {
        return returnOrderDetailListDao;
    }

    public AllProductPackageDao getAllProductPackageDao() {
        return allProductPackageDao;
    }

    public AllReasonTypeDao getAllReasonTypeDao() {
        return allReasonTypeDao;
    }

    public CheckINListDao getCheckINListDao() {
        return checkINListDao;
    }

    public UserLocationDetailDao getUserLocationDetailDao() {
        return userLocationDetailDao;
    }

    public TimeDurationDao getTimeDurationDao() {
        return timeDurationDao;
    }

    /**
     * Returns the DAO whose key is the entity's own string value rather than a row id.
     */
    public DateBasedBeatDataDao getDateBasedBeatDataDao() {
        return dateBasedBeatDataDao;
    }

}
