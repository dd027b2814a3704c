// Build step, run by aapt.sh with ASM on the class path (java's source-file mode): the served
// SmartRefreshLayout 2.x classes still name the old Android support library, which an AndroidX app
// doesn't have, so this rewrites those names to their AndroidX classes, as Gradle's Jetifier does
// for a consumer of the library. Rewrites in place every .class file under the folder given.
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

public class Jetify {

    /** Support library name prefix to AndroidX prefix; the first match wins. */
    private static final String[][] MAP = {
            {"android/support/annotation/", "androidx/annotation/"},
            {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
            {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
            {"android/support/v4/app/", "androidx/fragment/app/"},
            {"android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"},
            {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
            {"android/support/v4/view/", "androidx/core/view/"},
            {"android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"},
            {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
    };

    public static void main(String[] args) throws IOException {
        Remapper remapper = new Remapper() {
            @Override
            public String map(String internalName) {
                for (String[] m : MAP) {
                    if (internalName.startsWith(m[0])) return m[1] + internalName.substring(m[0].length());
                }
                return internalName;
            }
        };
        List<Path> classes;
        try (Stream<Path> walk = Files.walk(Paths.get(args[0]))) {
            classes = walk.filter(p -> p.toString().endsWith(".class")).collect(Collectors.toList());
        }
        for (Path p : classes) {
            byte[] in = Files.readAllBytes(p);
            if (!new String(in, "ISO-8859-1").contains("android/support/")) continue;
            ClassWriter out = new ClassWriter(0);
            new ClassReader(in).accept(new ClassRemapper(out, remapper), 0);
            Files.write(p, out.toByteArray());
        }
    }
}
