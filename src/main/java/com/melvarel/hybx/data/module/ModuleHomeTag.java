package com.melvarel.hybx.data.module;

import com.melvarel.hybx.db.DaoSession;
import com.melvarel.hybx.db.ModuleHomeTagDao;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity whose list, delete, update and refresh only work after __setDaoSession has attached a
 * session. On a detached instance they throw DaoException.
 */
public class ModuleHomeTag implements NoProguard {

	/**
	 * id stays null until it is assigned. getList calls id.longValue(), so it throws
	 * NullPointerException when id is null.
	 */
	private Long id;
	private int code;
	private String message;

	private List<EntityHomeTagBean> list;

	/** Used to resolve relations */
	private transient DaoSession daoSession;

	/** Used for active entity operations. */
	private transient ModuleHomeTagDao myDao;

	public ModuleHomeTag(Long id, int code, String message) {
		this.id = id;
		this.code = code;
		this.message = message;
	}

	public ModuleHomeTag() {
	}

	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public int getCode() {
		return this.code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public String getMessage() {
		return this.message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	/**
	 * To-many relationship, resolved on first access (and after reset).
	 * Changes to to-many relations are not persisted, make changes to the target entity.
	 */
	public List<EntityHomeTagBean> getList() {
		if (list == null) {
			final DaoSession daoSession = this.daoSession;
			if (daoSession == null) {
				throw new DaoException("Entity is detached from DAO context");
			}
			// The query runs outside the lock, so two threads may both query. Only the first
			// result stored is kept and returned to both.
			List<EntityHomeTagBean> listNew = daoSession.getEntityHomeTagBeanDao().findByKey(id.longValue());
			synchronized (this) {
				// The second null check inside the lock keeps a list that another thread stored
				// first.
				if(list == null) {
					list = listNew;
				}
			}
		}
		return list;
	}

	/** Resets a to-many relationship, making the next get call to query for a fresh result. */
	public synchronized void resetList() {
		list = null;
	}

	/**
	 * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
	 * Entity must attached to an entity context.
	 */
	public void delete() {
		if (myDao == null) {
			throw new DaoException("Entity is detached from DAO context");
		}
		myDao.delete(this);
	}

	/**
	 * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
	 * Entity must attached to an entity context.
	 */
	public void refresh() {
		if (myDao == null) {
			throw new DaoException("Entity is detached from DAO context");
		}
		myDao.refresh(this);
	}

	/**
	 * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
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
		// Passing null detaches the entity, after which delete, refresh and update throw
		// DaoException.
		myDao = daoSession != null ? daoSession.getModuleHomeTagDao() : null;
	}

}
