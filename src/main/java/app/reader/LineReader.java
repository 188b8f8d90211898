/*
 * Reads UTF-8 text lines from a byte stream through an internal buffer, using only as much of the
 * buffer as holds unread bytes. readLine returns a line straight from the buffer when a '\n' is
 * already there. Otherwise it gathers bytes across refills in a ByteArrayOutputStream until a '\n'
 * arrives. Lines end at '\n', and one '\r' directly before it is dropped. readLine and close both
 * lock on the stream, so one reader can be shared between threads. At end of input, readLine
 * throws EOFException rather than returning null.
 */
package app.reader;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class LineReader implements Closeable {
    public final InputStream input;
    public final Charset charset;
    /**
     * Unread bytes lie in buf from pos up to end. close sets buf to null, and readLine checks that
     * to refuse further reads.
     */
    public byte[] buf;
    public int pos;
    public int end;

    public LineReader(InputStream in, Charset charset) {
        this(in, 8192, charset); // 默认缓冲区 8192 字节
    }

    public LineReader(InputStream in, int capacity, Charset charset) {
        if (in == null || charset == null) {
            throw new NullPointerException();
        }
        // Only UTF-8 passes the charset check below, so readLine always decodes as UTF-8.
        if (capacity < 0) {
            throw new IllegalArgumentException("capacity <= 0");
        }
        // Only a charset equal to UTF-8 is accepted.
        if (!(charset.equals(StandardCharsets.UTF_8))) {
            throw new IllegalArgumentException("Unsupported encoding");
        }

        this.input = in;
        this.charset = charset;
        this.buf = new byte[capacity];
    }

    public static Charset getCharset(LineReader reader) {
        return reader.charset;
    }

    @Override
    public void close() throws IOException {
        synchronized (input) {
            if (buf != null) {
                buf = null;
                input.close();
            }
        }
    }

    /**
     * Refills the whole buffer and resets the window to start at 0. When the stream is exhausted,
     * it throws without touching pos or end.
     */
    public final void fillBuffer() throws IOException {
        int read = input.read(buf, 0, buf.length);
        if (read == -1) {
            throw new EOFException();
        }
        pos = 0;
        end = read;
    }

    /**
     * True only after readLine set end to -1 and the refill that followed hit the end of the
     * stream.
     */
    public boolean isEndOfStream() {
        return end == -1;
    }

    public String readLine() throws IOException {
        synchronized (input) {
            if (buf == null) {
                throw new IOException("LineReader is closed");
            }
            // An empty window triggers a refill, so a reader at the end of input throws
            // EOFException here on every call.
            if (pos >= end) {
                fillBuffer();
            }
            // 检查缓冲区中是否存在完整行
            for (int i = pos; i != end; ++i) {
                if (buf[i] == '\n') {
                    // For the bytes a, b, '\r', '\n' at positions 0 to 3, i is 3 and buf[2] is
                    // '\r', so lineEnd is 2, the result is "ab" and pos becomes 4.
                    int lineEnd = (i != pos && buf[i - 1] == '\r') ? i - 1 : i;
                    String res = new String(buf, pos, lineEnd - pos, charset.name());
                    pos = i + 1;
                    return res;
                }
            }

            // 如果缓冲区中没有完整行，使用 ByteArrayOutputStream 来存储数据
            ByteArrayOutputStream out = new ByteArrayOutputStream(end - pos + 80) {
                @Override
                public String toString() {
                    int length = count;
                    if (length > 0 && buf[length - 1] == '\r') {
                        length--;
                    }
                    try {
                        return new String(buf, 0, length, charset.name());
                    } catch (UnsupportedEncodingException e) {
                        throw new AssertionError(e);
                    }
                }
            };

            while (true) {
                // 将当前缓冲区的数据复制到输出流中
                out.write(buf, pos, end - pos);
                // If the refill throws EOFException, end stays -1 and isEndOfStream turns true.
                // The bytes gathered in out are then lost with the exception, so a last line with
                // no '\n' is never returned.
                end = -1; // 标记为没有更多数据
                fillBuffer(); // 填充缓冲区，继续读取数据

                // 再次查找行的结束符
                for (int i = pos; i != end; ++i) {
                    if (buf[i] == '\n') {
                        // A '\n' at pos means everything up to it is already in out, so there is
                        // nothing more to copy.
                        if (i != pos) {
                            out.write(buf, pos, i - pos); // 写入当前行的字节
                        }
                        pos = i + 1; // 更新读取位置
                        return out.toString(); // 返回行内容
                    }
                }
            }
        }
    }
}
