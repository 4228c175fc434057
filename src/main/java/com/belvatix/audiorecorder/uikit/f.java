/*
 * Writes an mp4parser box whose type is stsd or dref, picked by the constructor's kind. b writes
 * the header from f(), then an 8-byte block ending in the int b_2.size(), then passes the channel
 * to e. getSize adds those parts up so the reported size matches what b writes.
 */
package com.belvatix.audiorecorder.uikit;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

public final class f extends com.googlecode.mp4parser.b {
    public final int f_2;

    public f(int kind) {
        // Kind 1 names the box stsd; every other kind, including 0, names it dref.
        super(kind != 1 ? "dref" : "stsd");
        this.f_2 = kind;
    }

    @Override
    public final void b(FileChannel byteChannel) throws IOException {
        switch (this.f_2) {
            case 0:
                byteChannel.write(f());
                ByteBuffer buffer = ByteBuffer.allocate(8);
                freemarker.log.f.m(0, buffer);
                freemarker.log.f.l(0, buffer);
                buffer.putInt(this.b_2.size());
                // The puts leave the position at the buffer's end, so it is rewound first;
                // otherwise the channel would find no bytes remaining and write none of the 8.
                byteChannel.write((ByteBuffer) ((Buffer) buffer).rewind());
                e(byteChannel);
                return;
            default:
                byteChannel.write(f());
                ByteBuffer allocate = ByteBuffer.allocate(8);
                freemarker.log.f.m(0, allocate);
                freemarker.log.f.l(0, allocate);
                allocate.putInt(this.b_2.size());
                byteChannel.write((ByteBuffer) ((Buffer) allocate).rewind());
                e(byteChannel);
                return;
        }
    }

    @Override
    public final long getSize() {
        long size;
        // The header grows from 8 to 16 bytes once the size no longer fits in 32 bits.
        switch (this.f_2) {
            case 0:
                // The +8 covers the block b writes before e. For example, d() of 100 gives s = 108
                // and a size of 116; only when 8 + s reaches 4294967296 does the 16-byte header
                // apply.
                long s = ((long) d()) + 8;
                if (8 + s < 4294967296L) {
                    size = 8 + s;
                    break;
                } else {
                    size = 16 + s;
                    break;
                }
            default:
                long s2 = ((long) d()) + 8;
                if (8 + s2 < 4294967296L) {
                    size = 8 + s2;
                    break;
                } else {
                    size = 16 + s2;
                    break;
                }
        }
        return size;
    }
}
