package com.quanorio.proandroidsystembooster.process;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import java.util.Iterator;
import java.util.List;

/**
 * The app list is fetched once per instance, so later installs need a new instance.
 */
public class PackagesInfo {

	private List appList;

	public PackagesInfo(Context context) {		
		// pegar a lista de apps instalados
		PackageManager pm = context.getApplicationContext().getPackageManager();
		List<ApplicationInfo> apps = pm.getInstalledApplications(0);
		this.appList = apps;
	}
	
	/**
	 * @param context
	 * @param withMetaData ignorado; esta variante inclui os metadados dos apps
	 */
	public PackagesInfo(Context context, String withMetaData) {
		// pegar lista de apps instalados
		PackageManager pm = context.getApplicationContext().getPackageManager();
		// GET_META_DATA fills each ApplicationInfo.metaData, which stays null in the other
		// constructor.
		List<ApplicationInfo> apps = pm.getInstalledApplications(PackageManager.GET_META_DATA);
		this.appList = apps;
	}
	
	/**
	 * @param processName nome do processo procurado
	 * @return ApplicationInfo do app cujo processName coincide, ou null
	 */
	public ApplicationInfo getInfo(String processName) {
		// A null name skips the scan and returns null.
		if(processName != null){
			Iterator itr = this.appList.iterator();
			
			while (itr.hasNext()) {
				ApplicationInfo info = (ApplicationInfo) itr.next();
	
				// Matches on processName, not packageName, so an app running under a custom
				// process name is missed when looked up by its package name; the first match wins.
				if (processName.equals(info.processName)) {
					Log.d("SHORT: ", processName + " " + info.processName);
					return info;
				}
			}
		}
		return null;
	}
}
