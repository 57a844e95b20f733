/*
 * Static helpers over RandomAccessFile: a length that treats null as empty, a content comparison,
 * a read from a given position, and a rewind. readBytes and rewind move the file pointer, so later
 * reads on the same file start from the new position.
 */
package unnamed;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.util.Objects;

public class FileUtils {

   @Deprecated
   public FileUtils() {
   }

   public static long length(RandomAccessFile file) throws IOException {
      return file != null?file.length():0L;
   }

   public static boolean contentEquals(RandomAccessFile file, RandomAccessFile other) throws IOException {
      if(Objects.equals(file, other)) {
         return true;
      } else {
         long fileLength = length(file);
         long otherLength = length(other);
         if(fileLength != otherLength) {
            return false;
         } else if(fileLength == 0L && otherLength == 0L) {
            return true;
         } else {
            FileChannel channel = file.getChannel();
            return tQ1.c(channel, other.getChannel(), 8192);
         }
      }
   }

   public static byte[] readBytes(RandomAccessFile file, long position, int length) throws IOException {
      file.seek(position);
      return ox2.i1((bytes, offset, count) -> {
         return file.read(bytes, offset, count);
      }, length);
   }

   public static RandomAccessFile rewind(RandomAccessFile file) throws IOException {
      file.seek(0L);
      return file;
   }
}
