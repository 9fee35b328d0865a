/*
 * Holds one DAO per entity, all sharing the session's database. The constructor clones each DAO's
 * configuration from the master's map and gives the clone its own identity scope of the requested
 * type. It then builds the DAO on that clone and registers the DAO under its entity class. clear
 * empties those scopes.
 */
package com.norvinex.tc5.gen;

import com.norvinex.tc5.bean.StorageUser;
import com.norvinex.tc5.bean.exam.PaperSubjectBean;
import com.norvinex.tc5.bean.ques.SubjectSearchRecord;
import com.norvinex.tc5.bean.resp.AppVersionResp;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig appVersionRespDaoConfig;
    private final DaoConfig paperSubjectBeanDaoConfig;
    private final DaoConfig storageUserDaoConfig;
    private final DaoConfig subjectSearchRecordDaoConfig;

    private final AppVersionRespDao appVersionRespDao;
    private final PaperSubjectBeanDao paperSubjectBeanDao;
    private final StorageUserDao storageUserDao;
    private final SubjectSearchRecordDao subjectSearchRecordDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps the identity scope per session, so two sessions do not share cached
        // objects. The clone call fails with a NullPointerException if the DAO class was never
        // registered in DaoMaster.
        appVersionRespDaoConfig = daoConfigMap.get(AppVersionRespDao.class).clone();
        appVersionRespDaoConfig.initIdentityScope(type);

        paperSubjectBeanDaoConfig = daoConfigMap.get(PaperSubjectBeanDao.class).clone();
        paperSubjectBeanDaoConfig.initIdentityScope(type);

        storageUserDaoConfig = daoConfigMap.get(StorageUserDao.class).clone();
        storageUserDaoConfig.initIdentityScope(type);

        subjectSearchRecordDaoConfig = daoConfigMap.get(SubjectSearchRecordDao.class).clone();
        subjectSearchRecordDaoConfig.initIdentityScope(type);

        // Each DAO is bound to its cloned config, so reads through it use this session's identity
        // scope.
        appVersionRespDao = new AppVersionRespDao(appVersionRespDaoConfig, this);
        paperSubjectBeanDao = new PaperSubjectBeanDao(paperSubjectBeanDaoConfig, this);
        storageUserDao = new StorageUserDao(storageUserDaoConfig, this);
        subjectSearchRecordDao = new SubjectSearchRecordDao(subjectSearchRecordDaoConfig, this);

        // Registration lets the session's generic insert, load and query methods find the right
        // DAO from an entity's class.
        registerDao(AppVersionResp.class, appVersionRespDao);
        registerDao(PaperSubjectBean.class, paperSubjectBeanDao);
        registerDao(StorageUser.class, storageUserDao);
        registerDao(SubjectSearchRecord.class, subjectSearchRecordDao);
    }

    /**
     * Empties each identity scope so later loads read rows from the database again instead of
     * returning cached objects.
     */
    public void clear() {
        appVersionRespDaoConfig.clearIdentityScope();
        paperSubjectBeanDaoConfig.clearIdentityScope();
        storageUserDaoConfig.clearIdentityScope();
        subjectSearchRecordDaoConfig.clearIdentityScope();
    }

    public AppVersionRespDao getAppVersionRespDao() {
        return appVersionRespDao;
    }

    public PaperSubjectBeanDao getPaperSubjectBeanDao() {
        return paperSubjectBeanDao;
    }

    public StorageUserDao getStorageUserDao() {
        return storageUserDao;
    }

    public SubjectSearchRecordDao getSubjectSearchRecordDao() {
        return subjectSearchRecordDao;
    }
}
