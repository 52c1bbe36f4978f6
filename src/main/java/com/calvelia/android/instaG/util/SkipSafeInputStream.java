/*
 * Wraps a stream so that skip is not cut short when the wrapped stream's skip returns 0 early; a
 * byteCount of zero or less returns 0.
 */
package com.calvelia.android.instaG.util;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

final class SkipSafeInputStream extends FilterInputStream
{
    public SkipSafeInputStream(InputStream inputStream)
    {
        super(inputStream);
    }

    // Keeps skipping until byteCount bytes are skipped or the stream ends
    @Override
    public final long skip(long byteCount)
        throws IOException
    {
        long skipped = 0L;
        long totalSkipped = 0L;
        do
        {
            if(totalSkipped >= byteCount)
                break;
            skipped = in.skip(byteCount - totalSkipped);
            // A zero skip need not mean end of stream, so one byte is read as a test. For example,
            // with byteCount 10 and skips of 4 then 0, the read succeeds, the total becomes 5, and
            // the next skip asks for 5.
            if(skipped == 0L)
            {
                if(read() < 0)
                    break;
                skipped = 1L;
            }
            totalSkipped += skipped;
        } while(true);
        return totalSkipped;
    }
}
