/*
 * Registers with JAX-RS as a provider that both reads and writes bodies of any media type for any
 * Java type. Its fields list the stream-like types it names and hold a MessageAdapter for each
 * instance.
 */
package app.rest.provider;

import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.Charset;

import javax.ws.rs.Consumes;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.StreamingOutput;
import javax.ws.rs.ext.MessageBodyReader;
import javax.ws.rs.ext.MessageBodyWriter;
import javax.ws.rs.ext.Provider;

import adapter.MessageAdapter;
import serialization.ReaderOption;
import serialization.WriterOption;

/**
 * JAX-RS message body provider for any media type.
 */
@Consumes("*/*")
@Produces("*/*")
@Provider
public class AnyTypeMessageProvider implements MessageBodyReader<Object>, MessageBodyWriter<Object> {

    /**
     * The input side names two raw sources, InputStream for bytes and Reader for characters.
     */
    public static final Class<?>[] readableTypes = {
            InputStream.class,
            Reader.class
    };

    public static final Class<?>[] writableTypes = {
            InputStream.class,
            OutputStream.class,
            Writer.class,
            StreamingOutput.class,
            Response.class
    };

    @Deprecated
    public Charset charset = Charset.forName("UTF-8");

    @Deprecated
    public ReaderOption[] readers = new ReaderOption[0];

    @Deprecated
    public WriterOption[] writers = new WriterOption[0];

    public MessageAdapter adapter = new MessageAdapter();

    /**
     * Null until set, unlike the fixed static type lists above.
     */
    public Class<?>[] customTypes = null;
}
