package com.solvovex.apps.process.bean;

import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.DataStore;

/**
 * The seeds of a multi-instance call (CMI): one row per sub-process to start, each holding the
 * variables that sub-process starts with.
 */
public class CMISeedSet {
	private DataStore seedVds = new DataStore();

	public void addSeed(DataObject seed) {
		seedVds.addRow(seed);
	}

	public DataStore getSeedVds() {
		return seedVds;
	}
}
