/*
 * Compiles a Java source string in memory and loads the result into the class loader that holds
 * this code. compile first tries to load an existing class by that name. Failing that, it builds a
 * classpath option and runs the system compiler through MemoryFileManager, which keeps every
 * emitted class file in a byte array. defineAndGet then defines each produced class, nested ones
 * included, by calling the loader's defineClass reflectively, and returns the requested one.
 * Compiler output and other failures surface as ReflectException.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.io.StringWriter;
import java.lang.invoke.MethodHandles;
import java.net.URI;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.tools.FileObject;
import javax.tools.ForwardingJavaFileManager;
import javax.tools.JavaCompiler;
import javax.tools.JavaFileManager;
import javax.tools.JavaFileObject;
import javax.tools.SimpleJavaFileObject;
import javax.tools.StandardJavaFileManager;
import javax.tools.ToolProvider;

import org.joor.ReflectException;

/**
 * Compiles a class from a String containing source code.
 */
class RuntimeCompiler {
    /**
     * Returns null if compilation succeeds but Reflection.available is null, since no class is
     * defined in that case.
     */
    static Class<?> compile(final String fullClassName, final String source, final CompilerSettings context) {

        // Use the already loaded class if there is one.
        Class<?> clazz = null;
        // lookupClass() is RuntimeCompiler itself, so compiled classes go into the same loader
        // that loaded this class.
        ClassLoader classLoader = MethodHandles.lookup().lookupClass().getClassLoader();
        try {
            // If the name already resolves, the given source is ignored and nothing is compiled.
            clazz = classLoader.loadClass(fullClassName);
        } catch (ClassNotFoundException e) {
        }
        if (clazz != null) {
            return clazz;
        }
        // Compile source file.
        final JavaCompiler compiler = ToolProvider.getSystemJavaCompiler();
        try (final MemoryFileManager manager = new MemoryFileManager(compiler.getStandardFileManager(null, null, null))) {
            final List<JavaFileObject> files = new ArrayList<>();
            files.add(new SourceFileObject(fullClassName, source));

            // With no diagnostic listener passed to getTask, the compiler writes its messages
            // here, and they become the text of the compilation error.
            final StringWriter output = new StringWriter();

            // Copied so the caller's option list is not extended with the classpath below.
            final List<String> options = new ArrayList<>(context.compilerOptions);
            if (!options.contains("-classpath")) {
                final StringBuilder classpath = new StringBuilder();
                String s = System.getProperty("path.separator");
                String current = System.getProperty("java.class.path");

                // The JVM class path comes first, then the loader's URLs; with separator ":" and
                // class path "a.jar", a URL file:/x/b.jar yields "a.jar:/x/b.jar".
                if (current != null && !"".equals(current)) {
                    classpath.append(current);
                }
                ClassLoader contextClassLoader = classLoader;
                if (contextClassLoader instanceof URLClassLoader) {
                    URL[] urLs = ((URLClassLoader) contextClassLoader).getURLs();
                    for (URL url : urLs) {
                        if (classpath.length() > 0) {
                            classpath.append(s);
                        }

                        if ("file".equals(url.getProtocol())) {
                            // toURI can throw URISyntaxException, which is wrapped at the general
                            // catch.
                            classpath.append(new File(url.toURI()));
                        }
                    }
                }

                options.addAll(Arrays.asList("-classpath", classpath.toString()));
            }

            final JavaCompiler.CompilationTask task = compiler.getTask(output, manager, null, options, null, files);
            // Processors are set only when some are supplied; otherwise the compiler keeps its
            // default discovery.
            if (!context.processors.isEmpty()) {
                task.setProcessors(context.processors);
            }

            // The boolean result is not used; success is judged by whether any class file was
            // requested from the manager.
            task.call();
            if (manager.noClassesProduced()) {
                throw new ReflectException("Compilation error: " + output);
            }

            // Load and return the newly compiled class.
            if (Reflection.available != null) {
                // defineClass is protected on ClassLoader, hence the reflective call; it runs once
                // per produced class.
                return manager.defineAndGet(fullClassName, (name, bytes) -> (Class<?>) Reflection.on(classLoader)
                        .call("defineClass", name, bytes, 0, bytes.length)
                        .get());
            }
        }
        // Pass-through any reflection exceptions.
        catch (ReflectException e) {
            // Rethrown as is so the compilation error text is not wrapped a second time below.
            throw e;
        }

        // Wrap any other exception into a ReflectException.
        catch (Exception e) {
            throw new ReflectException("Error while compiling " + fullClassName, e);
        }

        return null;
    }

    /**
     * Lets the definer lambda throw checked exceptions from the reflective call.
     */
    @FunctionalInterface
    interface ClassBytesMapper<T, U, R> {
        R apply(T t, U u) throws Exception;
    }

    static final class SourceFileObject extends SimpleJavaFileObject {
        final CharSequence source;

        public SourceFileObject(final String name, final CharSequence source) {
            super(URI.create("string:///" + name.replace('.', '/') + Kind.SOURCE.extension), Kind.SOURCE);
            this.source = source;
        }

        @Override
        public CharSequence getCharContent(boolean ignoreEncodingErrors) {
            return source;
        }
    }

    static final class ByteArrayFileObject extends SimpleJavaFileObject {
        final ByteArrayOutputStream buffer;

        ByteArrayFileObject(final String fullClassName, final Kind kind) {
            // Same scheme for outputs, with the extension taken from kind, such as ".class".
            super(URI.create("string:///" + fullClassName.replace('.', '/') + kind.extension), kind);
            buffer = new ByteArrayOutputStream();
        }

        byte[] getBytes() {
            return buffer.toByteArray();
        }

        @Override
        public CharSequence getCharContent(boolean ignoreErrors) {
            return new String(buffer.toByteArray(), StandardCharsets.UTF_8);
        }

        @Override
        public OutputStream openOutputStream() {
            // The compiler writes straight into this buffer; getBytes copies its contents only
            // after compilation.
            return buffer;
        }
    }

    static final class MemoryFileManager extends ForwardingJavaFileManager<StandardJavaFileManager> {
        /**
         * Keyed by binary class name, so an inner class appears as its own entry, for example
         * "a.Outer$Inner".
         */
        private final Map<String, ByteArrayFileObject> outputs = new HashMap<>();
        private Map<String, byte[]> classBytes;

        MemoryFileManager(final StandardJavaFileManager delegate) {
            super(delegate);
        }

        Map<String, byte[]> getClassBytes() {
            // Built once and cached; outputs added after the first call would not appear.
            if (classBytes == null) {
                classBytes = new HashMap<>();

                for (Map.Entry<String, ByteArrayFileObject> entry : outputs.entrySet()) {
                    classBytes.put(entry.getKey(), entry.getValue().getBytes());
                }
            }

            return classBytes;
        }

        boolean noClassesProduced() {
            return outputs.isEmpty();
        }

        Class<?> defineAndGet(String fullClassName, ClassBytesMapper<String, byte[], Class<?>> classDefiner) throws Exception {
            Class<?> result = null;

            for (Map.Entry<String, byte[]> entry : getClassBytes().entrySet()) {
                // Class file content for [entry.getKey()]
                byte[] bytes = entry.getValue();

                // Every compiled class is defined; only the requested one is returned
                Class<?> c = classDefiner.apply(entry.getKey(), bytes);

                // If no produced class has exactly the requested name, result stays null.
                if (fullClassName.equals(entry.getKey())) {
                    result = c;
                }
            }

            return result;
        }

        @Override
        @SuppressWarnings("SuspiciousMethodCalls")
        public ByteArrayFileObject getJavaFileForOutput(final JavaFileManager.Location location,
                                                        final String fullClassName,
                                                        final JavaFileObject.Kind kind,
                                                        final FileObject sibling) {
            final ByteArrayFileObject o = new ByteArrayFileObject(fullClassName, kind);
            // A second output with the same class name replaces the first entry.
            outputs.put(fullClassName, o);
            return o;
        }
    }
}
