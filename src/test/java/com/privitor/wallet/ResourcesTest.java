/*
 * Robolectric tests that check the app's resources against its generated R class: every R field
 * must resolve to a resource of the same type and name, a handful of resources must have fixed
 * values, and the application info and splash-screen theme must point at the expected label, icon,
 * theme and colours.
 */
package com.privitor.wallet;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.content.res.TypedArray;
import java.io.InputStream;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

	private final Application app = RuntimeEnvironment.getApplication();

	private final Resources res = app.getResources();

	@Test
	public void everyRIdResolvesToItsResource() throws Exception {
		for (Class<?> type : R.class.getDeclaredClasses()) {
			for (Field field : type.getDeclaredFields()) {
				// R fields are static, so no instance is passed.
				int id = field.getInt(null);
				// Resource entry names may contain dots, which become underscores in R field
				// names, so Theme.App.SplashScreen must match Theme_App_SplashScreen.
				assertEquals(type.getSimpleName() + "/" + field.getName(), res.getResourceTypeName(id) + "/" + res.getResourceEntryName(id).replace('.', '_'));
			}
		}
		assertEquals(0xff023c69, res.getColor(R.color.colorPrimary, null));
		assertEquals(1, res.getDrawable(R.drawable.splashscreen_logo, null).getIntrinsicWidth());
		assertEquals(8081, res.getInteger(R.integer.react_native_dev_server_port));
		assertEquals("Wallet", res.getString(R.string.app_name));
		// Try-with-resources closes both streams even if an assertion fails; a first read of -1
		// means the raw resource is empty.
		try (InputStream keep = res.openRawResource(R.raw.keep); InputStream font = res.openRawResource(R.raw.node_modules_expo_node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_zocial)) {
			assertEquals(-1, keep.read());
			assertEquals(-1, font.read());
		}
	}

	@Test
	public void appLoadsWithLabelIconAndTheme() {
		ApplicationInfo info = app.getApplicationInfo();
		assertEquals(res.getString(R.string.app_name), info.loadLabel(app.getPackageManager()).toString());
		assertEquals(R.mipmap.ic_launcher, info.icon);
		assertEquals(R.style.AppTheme, info.theme);
		// Indexes in the TypedArray follow this attribute array, so windowBackground is read at 0
		// and colorPrimary at 1.
		TypedArray splash = app.obtainStyledAttributes(R.style.Theme_App_SplashScreen, new int[] {android.R.attr.windowBackground, android.R.attr.colorPrimary});
		assertEquals(res.getColor(R.color.splashscreen_background, null), splash.getColor(0, 0));
		assertEquals(res.getColor(R.color.colorPrimary, null), splash.getColor(1, 0));
		// Recycle only after the last read from the TypedArray.
		splash.recycle();
	}
}
