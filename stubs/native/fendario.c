/* Stand-in for the label printer driver libfendario.so (com.fendario.print.BasePrint), which is
 * not in the tree and no registry serves: a printer, a device, so a plain stand-in. It keeps no
 * connection: every write is taken whole, nothing is there to read, the printer answers its status
 * query with 0x12 (online, lid closed, paper in) and has no name or version to tell. */
typedef int jint;
typedef signed char jbyte;

void Java_com_fendario_print_BasePrint_nSetInt(void *env, void *obj, jint value) { }

jint Java_com_fendario_print_BasePrint_nRead(void *env, void *obj, void *buffer, jint len) { return 0; }

jint Java_com_fendario_print_BasePrint_nSend(void *env, void *obj, void *data, jint len) { return len; }

jint Java_com_fendario_print_BasePrint_nAvailable(void *env, void *obj) { return 0; }

void *Java_com_fendario_print_BasePrint_nGetManufactory(void *env, void *obj) { return 0; }

void *Java_com_fendario_print_BasePrint_nGetFirmwareVersion(void *env, void *obj) { return 0; }

void Java_com_fendario_print_BasePrint_nSetUsbConnect(void *env, void *obj, void *connection, void *epIn, void *epOut, jint cmdType) { }

void Java_com_fendario_print_BasePrint_nSetWifiSocket(void *env, void *obj, void *socket) { }

void Java_com_fendario_print_BasePrint_nSetBluetoothSocket(void *env, void *obj, void *socket) { }

jbyte Java_com_fendario_print_BasePrint_nGetRTStatus(void *env, void *obj, jbyte n, jbyte timeout) { return 0x12; }

void Java_com_fendario_print_BasePrint_nCloseSocket(void *env, void *obj) { }

void *Java_com_fendario_print_BasePrint_nGetPrinterMsg(void *env, void *obj) { return 0; }

void Java_com_fendario_print_BasePrint_nSetThreadSleepTime(void *env, void *obj, jint t) { }
