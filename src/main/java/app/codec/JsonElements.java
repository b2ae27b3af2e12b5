package app.codec;

import java.io.EOFException;
import java.io.IOException;

import m5.r_2;

import p5.n_2;

public final class JsonElements {

  public static m5.j_2 readElement(t5.a_2 reader) {
    boolean nothingRead = true;
    try {
      reader.l0();
      nothingRead = false;
      return n_2.U.b(reader);
    } catch (EOFException e) {
      // Running out of input before anything was read is not an error
      if (nothingRead) {
        return m5.l_2.a;
      }
      throw new r_2(e);
    } catch (t5.d_2 e) {
      throw new r_2(e);
    } catch (IOException e) {
      throw new m5.k_2(e);
    } catch (NumberFormatException e) {
      throw new r_2(e);
    }
  }

  public static void writeElement(m5.j_2 element, t5.c_2 writer) throws IOException {
    n_2.U.d(writer, element);
  }

}
