/*
 * Loads the mapping, then streams each jar's entries into a sibling .tmp zip, passing .class
 * entries through rewrite, and moves the result over the jar. rewrite copies the header and
 * constant pool entry by entry, changing text only in Utf8 entries, and hands back the same array
 * when nothing matched.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.zip.*;

/**
 * Minimal Jetifier: rewrites android.support class names to their androidx names inside the
 * constant pools of the .class files of a jar, in place. Only CONSTANT_Utf8 entries change
 * (class names, descriptors, signatures, string constants), so nothing else in a class file moves.
 * Usage: java tools/Jetify.java MAPFILE JAR...   (MAPFILE: "old/Name new/Name" per line)
 * Run from the Maven build by tools/android-prep.sh on the AARs that were built against the
 * Support Library and need Gradle's Jetifier (SmartRefreshLayout 2.x on Maven Central).
 */
public class Jetify {
  public static void main(String[] args) throws IOException {
    List<String[]> map = new ArrayList<>();
    for (String line : Files.readAllLines(Path.of(args[0]))) {
      line = line.strip();
      if (line.isEmpty() || line.startsWith("#")) continue;
      // A line needs at least two whitespace-separated fields; a single field throws
      // ArrayIndexOutOfBoundsException, and fields past the second are ignored.
      String[] p = line.split("\\s+");
      map.add(new String[] {p[0], p[1]});
      // Descriptors and signatures use slashes, while names in string constants use dots, so each
      // pair is kept in both forms.
      map.add(new String[] {p[0].replace('/', '.'), p[1].replace('/', '.')});
    }
    // With a/b/C and a/b/C$D both mapped, replacing the prefix a/b/C first would leave a/b/C$D
    // unmatchable, so longer names must be tried first.
    map.sort((a, b) -> b[0].length() - a[0].length()); // longest first
    for (int i = 1; i < args.length; i++) {
      Path jar = Path.of(args[i]);
      Path tmp = jar.resolveSibling(jar.getFileName() + ".tmp");
      int changed = 0;
      try (ZipInputStream in = new ZipInputStream(Files.newInputStream(jar));
           ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(tmp))) {
        for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
          byte[] data = in.readAllBytes();
          if (e.getName().endsWith(".class")) {
            byte[] nd = rewrite(data, map);
            // A reference comparison suffices because rewrite returns its own input array when no
            // name changed.
            if (nd != data) changed++;
            data = nd;
          }
          // Only the name is copied to the new entry, so the rest of the original entry's metadata
          // is not carried over.
          out.putNextEntry(new ZipEntry(e.getName()));
          out.write(data);
          out.closeEntry();
        }
      }
      // The jar is replaced only after both streams have closed, so an exception leaves the
      // original untouched.
      Files.move(tmp, jar, StandardCopyOption.REPLACE_EXISTING);
      System.out.println("jetify: " + jar + ": " + changed + " classes rewritten");
    }
  }

  static byte[] rewrite(byte[] data, List<String[]> map) throws IOException {
    DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
    ByteArrayOutputStream bos = new ByteArrayOutputStream(data.length + 256);
    DataOutputStream out = new DataOutputStream(bos);
    out.writeInt(in.readInt());      // magic
    out.writeShort(in.readUnsignedShort()); // minor
    out.writeShort(in.readUnsignedShort()); // major
    int count = in.readUnsignedShort();
    out.writeShort(count);
    boolean changed = false;
    // Pool indexes start at 1 and count is one more than the highest index.
    for (int i = 1; i < count; i++) {
      int tag = in.readUnsignedByte();
      out.writeByte(tag);
      switch (tag) {
        case 1 -> { // Utf8
          // readUTF and writeUTF use the same two-byte length and modified UTF-8 as class files; a
          // rewritten string longer than 65535 bytes throws.
          String s = in.readUTF();
          String n = s;
          // Strings without "android" are skipped, so a mapping whose old name lacks that word is
          // applied only where the string happens to contain it.
          if (n.contains("android")) {
            for (String[] m : map) n = n.replace(m[0], m[1]);
          }
          if (!n.equals(s)) changed = true;
          out.writeUTF(n);
        }
        case 3, 4 -> out.writeInt(in.readInt());                 // Integer, Float
        // A Long or Double uses two indexes, so i skips the unusable slot after it.
        case 5, 6 -> { out.writeLong(in.readLong()); i++; }      // Long, Double take two slots
        case 7, 8, 16, 19, 20 -> out.writeShort(in.readUnsignedShort()); // Class, String, MethodType, Module, Package
        case 9, 10, 11, 12, 17, 18 -> out.writeInt(in.readInt()); // refs, NameAndType, Dynamic, InvokeDynamic
        case 15 -> { out.writeByte(in.readUnsignedByte()); out.writeShort(in.readUnsignedShort()); } // MethodHandle
        default -> throw new IOException("bad constant pool tag " + tag);
      }
    }
    if (!changed) return data;
    // Everything after the pool refers to it by index, and no index moved, so the rest is copied
    // verbatim.
    in.transferTo(out);
    out.flush();
    return bos.toByteArray();
  }
}
