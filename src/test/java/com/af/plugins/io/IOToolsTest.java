/*
 * Exercises IOTools on real files in a JUnit temporary folder; callbacks append to a per-test
 * list, and each test asserts on that list or on returned values.
 */
package com.af.plugins.io;

import cn.hutool.core.io.FileUtil;
import cn.hutool.core.io.IORuntimeException;
import cn.hutool.core.io.IoUtil;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.util.*;

import static org.junit.Assert.*;

public class IOToolsTest {

    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    private final List<String> seen = new ArrayList<>();

    /**
     * Writes the text as UTF-8 to a fresh file in the temporary folder and returns that file's
     * path.
     */
    private String write(String text) throws Exception {
        return FileUtil.writeUtf8String(text, dir.newFile()).getPath();
    }

    @Test
    public void getStreamHandsTheFileToTheRunnable() throws Exception {
        IOTools.getStream(write("abc"), is -> seen.add(IoUtil.readUtf8(is)), seen::add);
        assertEquals(Arrays.asList("abc"), seen);
    }

    @Test
    public void missingFileGoesToNotFindableOrIsIgnored() {
        String path = dir.getRoot() + "/none";
        IOTools.getStream(path, is -> seen.add("runnable"), seen::add);
        // The two-argument call has no not-found callback, so the only entry expected is the path
        // from the first call.
        IOTools.getStream(path, is -> seen.add("runnable"));
        assertEquals(Arrays.asList(path), seen);
    }

    @Test
    public void otherIOFailureIsWrapped() throws Exception {
        IORuntimeException failure = new IORuntimeException("broken");
        try {
            IOTools.getStream(write("abc"), is -> { throw failure; }, seen::add);
            fail();
        } catch (RuntimeException e) {
            // The exception thrown by the handler must arrive as the cause of what getStream
            // throws, not as the thrown exception itself.
            assertSame(failure, e.getCause());
        }
        assertTrue(seen.isEmpty());
    }

    @Test
    public void hasResource() throws Exception {
        assertTrue(IOTools.hasResource(write("")));
        assertFalse(IOTools.hasResource(null));
    }

    @Test
    public void readTextDecodesUtf8() throws Exception {
        assertEquals("证明 ü", IOTools.readText(write("证明 ü")));
    }
}
