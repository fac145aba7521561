// Writes the scalable dimensions and values/public.xml for every resource that R.java names, into the
// resource folder given, so that aapt gives each resource R.java's id. Run by the build:
//   java src/build/GenerateResources.java src/main/java/com/intuit/sdp/R.java target/generated-res
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GenerateResources {
    /** The smallest width, in dp, that the unqualified values are designed for. */
    static final int BASE_WIDTH = 300;
    /**
     * Used with matches(), so the whole name must fit; for example "_minus12sdp" gives "minus" in
     * group 1 and "12" in group 2.
     */
    static final Pattern SDP = Pattern.compile("_(minus)?(\\d+)sdp");

    public static void main(String[] args) throws Exception {
        String r = Files.readString(Path.of(args[0]));
        Path res = Path.of(args[1]);
        StringBuilder publics = new StringBuilder();
        Map<Integer, StringBuilder> dimens = new TreeMap<>();
        // Makes 25 widths from 300 to 1020 in steps of 30; the TreeMap keeps them ascending, so
        // the folders are written in width order.
        for (int width = BASE_WIDTH; width <= 1020; width += 30) {
            dimens.put(width, new StringBuilder());
        }
        // Each match is one nested class, with its name as group 1; the lazy body ends at the
        // first closing brace indented by exactly four spaces.
        Matcher type = Pattern.compile("static final class (\\w+) \\{(.*?)\\n    \\}", Pattern.DOTALL).matcher(r);
        while (type.find()) {
            Matcher field = Pattern.compile("int (\\w+) = (\\d+);").matcher(type.group(2));
            while (field.find()) {
                String name = field.group(1);
                // The id is printed as eight hex digits, so 2130968576 becomes 0x7f040000.
                publics.append(String.format("    <public type=\"%s\" name=\"%s\" id=\"0x%08x\" />%n",
                        type.group(1), name, Integer.parseInt(field.group(2))));
                Matcher sdp = SDP.matcher(name);
                if (sdp.matches()) {
                    // The "minus" prefix makes the size negative, so "_minus12sdp" gives -12.
                    int size = Integer.parseInt(sdp.group(2)) * (sdp.group(1) == null ? 1 : -1);
                    for (Map.Entry<Integer, StringBuilder> folder : dimens.entrySet()) {
                        // The size scales with the width, so 12 at sw600 gives 12 * 600 / 300 =
                        // 24.00dp; Locale.ROOT keeps the decimal point a dot.
                        folder.getValue().append(String.format(Locale.ROOT, "    <dimen name=\"%s\">%.2fdp</dimen>%n",
                                name, size * folder.getKey() / (double) BASE_WIDTH));
                    }
                }
            }
        }
        write(res.resolve("values/public.xml"), publics);
        for (Map.Entry<Integer, StringBuilder> folder : dimens.entrySet()) {
            int width = folder.getKey();
            // Only the base width goes to plain values; width 330, for example, goes to
            // values-sw330dp.
            write(res.resolve(width == BASE_WIDTH ? "values/dimens.xml" : "values-sw" + width + "dp/dimens.xml"),
                    folder.getValue());
        }
    }

    static void write(Path file, CharSequence items) throws Exception {
        // Parent folders are created first, and writeString replaces any earlier file.
        Files.createDirectories(file.getParent());
        Files.writeString(file, "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n" + items + "</resources>\n");
    }
}
