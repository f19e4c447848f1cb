/*
 * Checks that the running app's crash reporter sends reports by mail, with a fixed recipient and
 * subject, a body that starts with a set sentence, and the report not sent as a file.
 */
package de.dalrivan.code.zapp.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import org.acra.ACRA;
import org.acra.config.Configuration;
import org.acra.config.CoreConfiguration;
import org.acra.config.MailSenderConfiguration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CrashMailTest {

	@Test
	public void runningAppSendsCrashReportsByMail() throws Exception {
		// Goes from the error reporter through its reportExecutor to the configuration it runs
		// with. A renamed field fails here with NoSuchFieldException.
		CoreConfiguration config = (CoreConfiguration) read(read(ACRA.getErrorReporter(), "reportExecutor"), "config");
		MailSenderConfiguration mail = null;
		// Keeps the last mail configuration found. If there is none, mail stays null and the first
		// assertion throws NullPointerException.
		for (Configuration plugin : config.getPluginConfigurations()) {
			if (plugin instanceof MailSenderConfiguration) {
				mail = (MailSenderConfiguration) plugin;
			}
		}

		assertTrue(mail.getEnabled());
		assertEquals("Example Team <support@example.org>", mail.getMailTo());
		assertEquals("Zapp crashed", mail.getSubject());
		assertTrue(mail.getBody().startsWith("Zapp stopped with an error."));
		assertFalse(mail.getReportAsFile());
	}

	// ACRA keeps the configuration it runs with in private fields.
	private static Object read(Object owner, String field) throws Exception {
		// getDeclaredField looks only at the runtime class itself, not at its superclasses.
		Field declared = owner.getClass().getDeclaredField(field);
		declared.setAccessible(true);
		return declared.get(owner);
	}
}
