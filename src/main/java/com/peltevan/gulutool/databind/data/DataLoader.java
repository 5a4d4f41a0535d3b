/*
 * Process-wide cache of BindModel objects, keyed first by class name and then by bind id.
 * saveObject keeps one shared instance per id by merging new data into any cached object.
 * getObject returns null when the class was never saved or the id is absent.
 */
package com.peltevan.gulutool.databind.data;

import android.support.v4.util.LruCache;

import com.peltevan.gulutool.databind.bind.BindModel;
import com.peltevan.gulutool.databind.util.CloneUtil;

import java.util.HashMap;

/**
 * 数据分类加载机制, 每个类型最多1000条缓存.
 *
 */
public class DataLoader {

	private final static int EVERY_TYPE_SAVE_COUNT = 1000;

	HashMap<String, LruCache> mAllData;


	private DataLoader() {
		mAllData = new HashMap<String, LruCache>();
	}

	/**
	 * 保存对象; 已有同id对象时把新数据复制进去并返回已缓存的对象.
	 *
	 * @param object
	 */
	public <T extends BindModel> T saveObject(T object) {
		String name = object.getClass().getName();
		if (mAllData.get(name) == null) {
			// Each class name gets its own cache on first save, so one type filling its 1000
			// entries never evicts objects of another type.
			LruCache currentType = new LruCache(EVERY_TYPE_SAVE_COUNT);
			mAllData.put(name, currentType);
		}
		Object result = mAllData.get(name).get(object.getBindId());
		if (result != null && ((BindModel) result).getBindId().equalsIgnoreCase(
				object.getBindId())) {
			CloneUtil.clone(object, (BindModel) result);
			object = (T) result;
			mAllData.get(name).put(object.getBindId(), (BindModel) object);
		} else {
			mAllData.get(name).put(object.getBindId(), object);
		}
		return object;
	}

	public <T extends BindModel> T getObject(Class<T> type, String id) {
		BindModel model;
		String name = type.getName();
		if (mAllData.get(name) == null) {
			model = null;
		} else {
			try {
				// Any exception during the lookup is logged and reported as a miss (null).
				model = (BindModel) mAllData.get(name).get(id);
			} catch (Exception e) {
				e.printStackTrace();
				model = null;
			}
		}
		return (T) model;
	}

	private static volatile DataLoader mInstance;

	/**
	 * Double-checked locking; the volatile field makes the fully constructed instance visible to
	 * other threads.
	 */
	public static DataLoader getInstance() {
		if (mInstance == null) {
			synchronized (DataLoader.class) {
				if (mInstance == null) {
					mInstance = new DataLoader();
				}
			}
		}
		return mInstance;
	}
}
