package com.weldazo.commonlib;

import com.weldazo.exception.NomailerFoundException;
import com.weldazo.nativeresource.NativeResourceManager;

/**
 * Opens a new mail to the address in the mail client of the setting "mail.command".
 */
public class Mailer {
	public static void sendMail(String address) throws NomailerFoundException {
		NativeResourceManager.run("mail.command", address);
	}
}
