package com.norrovel.generators;

import net.fabricmc.loader.Launch;

import org.junit.platform.launcher.LauncherSession;
import org.junit.platform.launcher.LauncherSessionListener;

/**
 * Loads the mod once; test classes then load through the loader's class loader, mixins applied.
 */
public class StandInGameSession implements LauncherSessionListener {
	@Override
	public void launcherSessionOpened(LauncherSession session) {
		try {
			// Test classes loaded after this come from the returned loader, so a failure here must
			// stop the whole session.
			Thread.currentThread().setContextClassLoader(Launch.load());
		} catch (Exception e) {
			throw new IllegalStateException("The mod did not load", e);
		}
	}
}
