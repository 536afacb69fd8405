/*
 * Tests, under Robolectric's shadow package manager, that PackagesInfo captures installed
 * applications when it is built and looks them up by process name, returning the ApplicationInfo
 * or null.
 */
package com.quanorio.proandroidsystembooster.process;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PackagesInfoTest {

	private final Context context = RuntimeEnvironment.getApplication();

	/**
	 * Registers a package whose process name may differ from its package name; the metadata value
	 * repeats the package name so a lookup can show the metadata survived.
	 */
	private void install(String packageName, String processName) {
		PackageInfo pkg = new PackageInfo();
		pkg.packageName = packageName;
		pkg.applicationInfo = new ApplicationInfo();
		pkg.applicationInfo.packageName = packageName;
		pkg.applicationInfo.processName = processName;
		pkg.applicationInfo.metaData = new Bundle();
		pkg.applicationInfo.metaData.putString("key", packageName);
		shadowOf(context.getPackageManager()).installPackage(pkg);
	}

	@Test
	public void findsAppByProcessNameOnly() {
		install("com.a", "com.a");
		install("com.b", "com.b:remote");
		PackagesInfo info = new PackagesInfo(context);
		assertEquals("com.b", info.getInfo("com.b:remote").packageName);
		// A package name that is not also a process name finds nothing, since com.b runs as
		// com.b:remote.
		assertNull(info.getInfo("com.b"));
		assertNull(info.getInfo(null));
	}

	@Test
	public void metaDataVariantKeepsMetaData() {
		install("com.a", "com.a");
		assertEquals("com.a", new PackagesInfo(context, "x").getInfo("com.a").metaData.getString("key"));
	}

	@Test
	public void readsListOncePerInstance() {
		PackagesInfo before = new PackagesInfo(context);
		install("com.a", "com.a");
		// Installed after construction, so the earlier instance misses it while a fresh one sees
		// it.
		assertNull(before.getInfo("com.a"));
		assertNotNull(new PackagesInfo(context).getInfo("com.a"));
	}
}
