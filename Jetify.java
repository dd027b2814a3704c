// Build step of aapt.sh (run as `java Jetify.java DIR`): SmartRefreshLayout 2.1.0, as served, is
// compiled against the old Android support library, which no registry here serves; its AndroidX
// twins are on the class path. This points the class files under DIR at them, as Android's
// jetifier does: every class name in a constant pool (names, descriptors, signatures) that
// starts with an old name gets the new one. Nothing else in a class file refers to those
// entries by position, so only the constant pool is rewritten.
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class Jetify {
    /** Old name (a class, or a package ending in '/') to the AndroidX one, longest first. */
    private static final Map<String, String> NAMES = new LinkedHashMap<>();

    static {
        NAMES.put("android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout");
        NAMES.put("android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout");
        NAMES.put("android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView");
        NAMES.put("android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView");
        NAMES.put("android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager");
        NAMES.put("android/support/v4/view/", "androidx/core/view/");
        NAMES.put("android/support/v4/content/", "androidx/core/content/");
        NAMES.put("android/support/v4/app/", "androidx/fragment/app/");
        NAMES.put("android/support/annotation/", "androidx/annotation/");
    }

    public static void main(String[] args) throws IOException {
        List<Path> classes;
        try (Stream<Path> files = Files.walk(Paths.get(args[0]))) {
            classes = files.filter(p -> p.toString().endsWith(".class")).collect(Collectors.toList());
        }
        for (Path p : classes) {
            byte[] in = Files.readAllBytes(p);
            byte[] out = rewrite(in);
            if (out != null) Files.write(p, out);
        }
    }

    /** The class file with its names rewritten, or null when it has none of the old names. */
    private static byte[] rewrite(byte[] bytes) throws IOException {
        DataInputStream in = new DataInputStream(new java.io.ByteArrayInputStream(bytes));
        ByteArrayOutputStream buffer = new ByteArrayOutputStream(bytes.length + 256);
        DataOutputStream out = new DataOutputStream(buffer);
        out.writeInt(in.readInt());      // magic
        out.writeInt(in.readInt());      // minor and major version
        int count = in.readUnsignedShort();
        out.writeShort(count);
        boolean changed = false;
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                case 1: {                // Utf8: the only entries that hold names
                    byte[] text = new byte[in.readUnsignedShort()];
                    in.readFully(text);
                    String s = new String(text, StandardCharsets.ISO_8859_1);
                    String t = s;
                    for (Map.Entry<String, String> e : NAMES.entrySet()) t = t.replace(e.getKey(), e.getValue());
                    if (!t.equals(s)) {
                        changed = true;
                        text = t.getBytes(StandardCharsets.ISO_8859_1);
                    }
                    out.writeShort(text.length);
                    out.write(text);
                    break;
                }
                case 7: case 8: case 16: case 19: case 20:
                    out.writeShort(in.readUnsignedShort());
                    break;
                case 15:
                    out.writeByte(in.readUnsignedByte());
                    out.writeShort(in.readUnsignedShort());
                    break;
                case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18:
                    out.writeInt(in.readInt());
                    break;
                case 5: case 6:          // Long and Double take two entries
                    out.writeLong(in.readLong());
                    i++;
                    break;
                default:
                    throw new IOException("unknown constant pool tag " + tag);
            }
        }
        if (!changed) return null;
        in.transferTo(out);
        out.flush();
        return buffer.toByteArray();
    }
}
