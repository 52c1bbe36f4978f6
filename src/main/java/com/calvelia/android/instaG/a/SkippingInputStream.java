/*
 * Stream whose skip keeps skipping until n bytes pass or the stream ends, reading one byte
 * whenever the underlying skip returns zero.
 */
package com.calvelia.android.instaG.a;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

final class SkippingInputStream extends FilterInputStream {

	public SkippingInputStream(InputStream stream) {
		super(stream);
	}

	@Override
	public final long skip(long n) throws IOException {
		long read = 0L;

		while (read < n) {
			long newRead = in.skip(n - read);
			if (newRead == 0L) {
				if (read() < 0) {
					break;
				} else {
					newRead = 1L;
				}
			}
			read += newRead;
		}
		return read;
	}
}
