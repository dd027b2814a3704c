// Build step run by aapt.sh: what the Android build's Jetifier does, for the classes given.
// SmartRefreshLayout 2.x (io.github.scwang90) is compiled against the old support library; its
// references to support classes are rewritten in place to the AndroidX classes that replace them.
// Usage: java tools/Jetify.java DIR...  (every .class file under each DIR)

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class Jetify {
    /** Support name prefix to its AndroidX replacement, as in Jetifier's mapping. */
    private static final String[][] MAP = {
            {"android/support/annotation/", "androidx/annotation/"},
            {"android/support/v4/view/NestedScrolling", "androidx/core/view/NestedScrolling"},
            {"android/support/v4/view/ScrollingView", "androidx/core/view/ScrollingView"},
            {"android/support/v4/view/ViewCompat", "androidx/core/view/ViewCompat"},
            {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
            {"android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"},
            {"android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"},
            {"android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"},
            {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
            {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
            {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
    };

    public static void main(String[] args) throws IOException {
        for (String dir : args) {
            List<Path> classes;
            try (Stream<Path> files = Files.walk(Paths.get(dir))) {
                classes = files.filter(f -> f.toString().endsWith(".class")).collect(Collectors.toList());
            }
            for (Path file : classes) {
                rewrite(file);
            }
        }
    }

    private static String map(String text) {
        for (String[] pair : MAP) {
            text = text.replace(pair[0], pair[1]);
        }
        return text;
    }

    /** Rewrites the class file's UTF-8 constants; nothing after the constant pool refers to their bytes. */
    private static void rewrite(Path file) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(Files.readAllBytes(file)));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeInt(in.readInt());
        out.writeShort(in.readUnsignedShort());
        out.writeShort(in.readUnsignedShort());
        int count = in.readUnsignedShort();
        out.writeShort(count);
        boolean changed = false;
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                case 1: // Utf8
                    String text = in.readUTF();
                    String mapped = map(text);
                    changed |= !mapped.equals(text);
                    out.writeUTF(mapped);
                    break;
                case 5: // Long and Double take two entries
                case 6:
                    out.writeLong(in.readLong());
                    i++;
                    break;
                case 7: // Class, String, MethodType, Module, Package
                case 8:
                case 16:
                case 19:
                case 20:
                    out.writeShort(in.readUnsignedShort());
                    break;
                case 15: // MethodHandle
                    out.writeByte(in.readUnsignedByte());
                    out.writeShort(in.readUnsignedShort());
                    break;
                default: // Integer, Float, the refs, NameAndType, Dynamic, InvokeDynamic
                    out.writeInt(in.readInt());
                    break;
            }
        }
        if (changed) {
            in.transferTo(out);
            out.flush();
            Files.write(file, bytes.toByteArray());
        }
    }
}
