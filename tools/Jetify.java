// Build tool: rewrites the old support-library names in a few served jars that were built on it
// (ARouter, rxlifecycle components, material-dialogs, its progress bar) to their AndroidX names,
// as the original Android build's jetifier did. Usage: java -cp <asm>:<asm-commons> Jetify.java in.jar out.jar ...
import java.io.*;
import java.util.*;
import java.util.zip.*;
import org.objectweb.asm.*;
import org.objectweb.asm.commons.*;

public class Jetify {
    /**
     * Rules are tried in order and the first matching prefix wins, so the specific class prefixes
     * sit above their package prefixes: android/support/v4/app/ActivityCompat becomes
     * androidx/core/app/ActivityCompat, not androidx/fragment/app/ActivityCompat.
     */
    static final String[][] RULES = {
        {"android/support/annotation/", "androidx/annotation/"},
        {"android/support/v4/app/ActivityCompat", "androidx/core/app/ActivityCompat"},
        {"android/support/v4/app/ActivityOptionsCompat", "androidx/core/app/ActivityOptionsCompat"},
        {"android/support/v4/app/", "androidx/fragment/app/"},
        {"android/support/v7/app/", "androidx/appcompat/app/"},
        {"android/support/v4/content/res/", "androidx/core/content/res/"},
        {"android/support/v4/content/", "androidx/core/content/"},
        {"android/support/v4/graphics/", "androidx/core/graphics/"},
        {"android/support/v4/util/", "androidx/collection/"},
        {"android/support/v4/view/", "androidx/core/view/"},
        {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
        {"android/support/v7/widget/GridLayoutManager", "androidx/recyclerview/widget/GridLayoutManager"},
        {"android/support/v7/widget/LinearLayoutManager", "androidx/recyclerview/widget/LinearLayoutManager"},
        {"android/support/v7/widget/", "androidx/appcompat/widget/"},
    };

    /**
     * Swaps the first matching prefix and keeps the rest, so android/support/v4/util/ArrayMap
     * becomes androidx/collection/ArrayMap; names that match no rule come back unchanged.
     */
    static String map(String name) {
        for (String[] r : RULES) {
            if (name.startsWith(r[0])) return r[1] + name.substring(r[0].length());
        }
        return name;
    }

    /**
     * Rewrites string constants that hold class names, in dotted or slashed form; any other
     * constant passes through.
     */
    static Object mapValue(Object value) {
        if (value instanceof String) {
            String s = (String) value;
            // Dotted names go through the slash rules and back, so
            // "android.support.v7.widget.RecyclerView" becomes
            // "androidx.recyclerview.widget.RecyclerView".
            if (s.startsWith("android.support.")) return map(s.replace('.', '/')).replace('/', '.');
            if (s.startsWith("android/support/")) return map(s);
        }
        return value;
    }

    public static void main(String[] args) throws IOException {
        Remapper remapper = new Remapper() {
            @Override public String map(String internalName) { return Jetify.map(internalName); }
            // Runs the string rewrite first, then lets the base Remapper handle the other constant
            // kinds.
            @Override public Object mapValue(Object value) { return super.mapValue(Jetify.mapValue(value)); }
        };
        // Arguments are read as input/output pairs; a trailing unpaired argument is ignored.
        for (int i = 0; i + 1 < args.length; i += 2) {
            try (ZipInputStream in = new ZipInputStream(new FileInputStream(args[i]));
                 ZipOutputStream out = new ZipOutputStream(new FileOutputStream(args[i + 1]))) {
                for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                    byte[] data = in.readAllBytes();
                    if (e.getName().endsWith(".class")) {
                        ClassReader reader = new ClassReader(data);
                        // Flags of 0 keep the existing frames and max stack sizes, which renaming
                        // does not change.
                        ClassWriter writer = new ClassWriter(0);
                        reader.accept(new ClassRemapper(writer, remapper), 0);
                        data = writer.toByteArray();
                    }
                    // Every entry is written under its old name; entries that are not classes are
                    // copied byte for byte.
                    out.putNextEntry(new ZipEntry(e.getName()));
                    out.write(data);
                    out.closeEntry();
                }
            }
        }
    }
}
