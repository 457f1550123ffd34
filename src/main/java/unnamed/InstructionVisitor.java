/*
 * Callback interface that receives JVM bytecode instructions one call per instruction, grouped by
 * operand kind (field, local variable, type, method, constant, jump). Labels passed to
 * visitJumpInsn name targets that visitLabel marks, and visitMaxs and visitEnd carry the stack and
 * locals sizes and close the stream.
 */
package unnamed;

import com.alibaba.fastjson.asm.Label;

public interface InstructionVisitor {
    void visitFieldInsn(int opcode, String owner, String name, String desc);

    void visitIincInsn(int var, int increment);

    void visitInsn(int opcode);

    void visitIntInsn(int opcode, int operand);

    void visitJumpInsn(int opcode, Label label);

    void visitLabel(Label label);

    void visitLdcInsn(Object constant);

    void visitMaxs(int maxStack, int maxLocals);

    void visitMethodInsn(int opcode, String owner, String name, String desc);

    void visitTypeInsn(int opcode, String type);

    void visitVarInsn(int opcode, int var);

    void visitEnd();
}
