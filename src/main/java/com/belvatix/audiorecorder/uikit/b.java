/*
 * Contract for an object that reports a size and writes to a FileChannel.
 */
package com.belvatix.audiorecorder.uikit;

import java.io.IOException;
import java.nio.channels.FileChannel;

public interface b {
    void a();

    void b(FileChannel to) throws IOException;

    long getSize();
}
