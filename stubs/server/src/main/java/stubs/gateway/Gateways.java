/*
 * Starts the three payment gateway stand-ins (GraspPayGateway, FuiouGateway, ChuangShiGateway) on loopback
 * and points the app's gateway settings at them: the system properties gateway.gjppay, gateway.gjppay.2
 * (com.telrotec.libpay.Constant), gateway.fuiou.a, gateway.fuiou.b (pay/fy_pay/Constant.kt) and
 * gateway.chuangshi (pay/cs_pay/Constant.kt). The app reads them once, so start() must come before the
 * app's pay classes are first used; it starts them once per JVM.
 *
 * By hand: java stubs.gateway.Gateways [GRASP_PORT FUIOU_PORT CHUANGSHI_PORT] prints the -D settings.
 */
package stubs.gateway;

import java.io.IOException;

public class Gateways {
    public static GraspPayGateway grasp;
    public static FuiouGateway fuiou;
    public static ChuangShiGateway chuangShi;

    public static synchronized void start() throws IOException {
        if (grasp == null) start(0, 0, 0);
    }

    public static synchronized void start(int graspPort, int fuiouPort, int chuangShiPort) throws IOException {
        grasp = (GraspPayGateway) new GraspPayGateway().start(graspPort);
        fuiou = (FuiouGateway) new FuiouGateway().start(fuiouPort);
        chuangShi = (ChuangShiGateway) new ChuangShiGateway().start(chuangShiPort);
        System.setProperty("gateway.gjppay", grasp.url());
        System.setProperty("gateway.gjppay.2", grasp.url());
        System.setProperty("gateway.fuiou.a", fuiou.url() + "/");
        System.setProperty("gateway.fuiou.b", fuiou.url() + "/");
        System.setProperty("gateway.chuangshi", chuangShi.url() + ChuangShiGateway.PATH);
    }

    public static void main(String[] args) throws IOException {
        if (args.length == 3) start(Integer.parseInt(args[0]), Integer.parseInt(args[1]), Integer.parseInt(args[2]));
        else start();
        for (String k : new String[]{"gateway.gjppay", "gateway.gjppay.2", "gateway.fuiou.a", "gateway.fuiou.b", "gateway.chuangshi"}) {
            System.out.println("-D" + k + "=" + System.getProperty(k));
        }
    }
}
