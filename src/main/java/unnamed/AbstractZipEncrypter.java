/*
 * Wraps a ZipOutput as an OutputStream whose array and single-byte writes pass through an
 * encrypter of type T before being forwarded, while writeHeaders bypasses encryption. The subclass
 * supplies that encrypter once, from the constructor. Closing, closing an entry and byte counting
 * are handed straight to the ZipOutput.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

import net.lingala.zip4j.model.ZipParameters;

/**
 * OutputStream that hands data to a ZipOutput, encrypting the bytes written through
 * the write methods.
 */
abstract class AbstractZipEncrypter <T extends ZipEncrypter> extends OutputStream {

  private ZipOutput mOutputStream;
  //ZipEncrypter 实现类
  private T mEncrypter;

  public AbstractZipEncrypter(ZipOutput zipOutput,
                                ZipParameters parameters,
                                char[] password,
                                boolean newEntry) throws IOException {
    this.mOutputStream = zipOutput;
    // createEncrypter runs inside the superclass constructor, so a subclass implementation
    // executes before that subclass's own field initialisers have run.
    mEncrypter = createEncrypter(zipOutput, parameters, password, newEntry);
  } // 获取 ZipEncrypter

  protected abstract T createEncrypter(
            OutputStream outputStream,
            ZipParameters parameters,
            char[] password,
            boolean forceNewEntry) throws IOException;

  protected T getEncrypter() {
    return mEncrypter;
  }

  @Override
  public void close() throws IOException {
    mOutputStream.close();
  }

  public void closeEntry() throws IOException {
    mOutputStream.closeEntry();
  }

  public long getNumberOfBytesWrittenForThisEntry() {
    return mOutputStream.getNumberOfBytesWrittenForThisEntry();
  }

  @Override
  public void write(int outByte) throws IOException {
    // Single bytes go through the encrypting write.
    write(new byte[] {(byte) outByte}, 0, 1);
  }

  public void writeHeaders(byte[] headers) throws IOException {
    mOutputStream.write(headers);
  }

  @Override
  public void write(byte[] buff) throws IOException {
    write(buff, 0, buff.length);
  }


  /**
   * 最后还是把数据加密和写进 压缩文件
   */
  @Override
  public void write(byte[] buff, int start, int len) throws IOException {
    // The same range of buff is written right after encryptData returns, so the output holds
    // whatever encryptData leaves in that range.
    mEncrypter.encryptData(buff,start,len);
    mOutputStream.write(buff,start,len);
  }

}
