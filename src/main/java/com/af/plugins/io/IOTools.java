/*
 * Opens a file as a stream, passes it to a callback and closes it afterwards, sending a missing
 * file to a second callback and other IO failures up as unchecked exceptions.
 */
package com.af.plugins.io;

import cn.hutool.core.io.FileUtil;
import cn.hutool.core.io.IORuntimeException;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class IOTools {

    public static void getStream(String filePath, StreamRunnable runnable) {
        // A missing file is ignored silently here, because the fallback does nothing.
        getStream(filePath, runnable, notFindPath -> {});
    }

    public static void getStream(String filePath, StreamRunnable runnable, NotFindable notFindable) {
        try (InputStream is = FileUtil.getInputStream(filePath)) {
            runnable.run(is);
        } catch (IOException | IORuntimeException e) {
            // Only an exception whose cause is a FileNotFoundException counts as a missing file,
            // and in that case runnable never receives a stream.
            if (e.getCause() instanceof FileNotFoundException) {
                notFindable.run(filePath);
            } else {
                //其他IO异常（包括流的关闭异常）包装为运行时异常向上抛出
                throw new RuntimeException(e);
            }
        }
    }

    public static boolean hasResource(String filePath) {
        return FileUtil.exist(filePath);
    }

    public static String readText(String filePath) {
        return FileUtil.readUtf8String(filePath);
    }

    @FunctionalInterface
    public interface StreamRunnable {
        void run(InputStream is);
    }

    @FunctionalInterface
    public interface NotFindable {
        void run(String filePath);
    }

}
