package com.dalsalio.TrustDefender.RL;

import android.bluetooth.BluetoothAdapter;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.BatteryManager;
import android.os.Environment;
import android.os.Looper;
import android.os.PowerManager;
import android.provider.Settings;
import android.telephony.CellLocation;
import android.telephony.NeighboringCellInfo;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;

import com.dalsalio.TrustDefender.RL.hsfdsvlucqgijvh.ooioio;
import com.dalsalio.TrustDefender.RL.hsfdsvlucqgijvh.yppppp;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class yyyyby {

  private static final String b006Aj006Ajj006A = ooioio.b006700670067gg0067("", (char) 253, (char) 184, (char) 2);

  public static final String bj006A006Ajj006A = ooioio.bggg0067g0067("", (char) 158, (char) 1);

  private static final String b006A006A006Ajj006A = ooioio.b006700670067gg0067("", (char) 119, (char) 49, (char) 1);

  private static final String bjjj006Aj006A = ooioio.b006700670067gg0067("", (char) 36, (char) 174, (char) 2);

  // the android log tag
  private static final String bjj006Ajj006A = bybyyy.bxxxx0078x(yyyyby.class);


  // the interface to the system properties.
  private static final Method b006Ajj006Aj006A =
      wmmwwm.b0065ee0065e0065e(wmmwwm.beee0065e0065e(wmmwwm.wmmwwm$mwmwwm.SYSTEM_PROPERTIES), ooioio
          .b006700670067gg0067("", (char) 210, (char) 252, (char) 3), String.class);


  private static String b006100610061a00610061(final Map<String, String> cellInfo) {
    if (cellInfo.size() >= 3) {
      return cellInfo.toString();
    } else {
      return null;
    }
  }

  public static String b00610061a006100610061(final byyyyb appEnv) {
    bybybb.bybybb$yybybb appInfo = new bybybb.bybybb$yybybb(appEnv);
    String localPackage = appInfo.bn006Enn006E006E();

    String profile =
      oioooo.b006900690069iii().biiiii0069(localPackage);
    if (profile != null) {
      return yyyyby$bybbyy.b0061a0061a00610061(profile);
    }
    ooiooi.ooiooi$ioiooi status = null;
    for (String packname : localPackage.split(ooioio.bggg0067g0067("", 'Z', (char) 4))) {
      if (packname.contains(ooioio.b006700670067gg0067("", 'r', (char) 135, (char) 1))
          && !packname.equalsIgnoreCase(appEnv.b0070p007000700070p.getPackageName())) {
        status = ooiooi.ooiooi$ioiooi.INCONSISTENT_PATH;
        break;
      }
    }
    if (status == null) {
      String[] packagesForUid = appEnv.b0070p007000700070p.getPackageManager()
          .getPackagesForUid(appInfo.b006E006E006En006E006E());
      if (packagesForUid != null && packagesForUid.length > 1) {
        status = ooiooi.ooiooi$ioiooi.MULTIPLE_PID;
      } else {
        status = ooiooi.ooiooi$ioiooi.NOT_CLONED;
      }
    }
    return yyyyby$bybbyy.baa0061a00610061(status);
  }

  public static String b0061a0061006100610061(final byyyyb appEnv) {
    return ybybby.baaaaa0061(appEnv.b0070p007000700070p);
  }

  public static List<String> b0061aa006100610061(final byyyyb appEnv, final List<String> entries) {
    try {
      List<String> found = new ArrayList<>();
      if (entries == null || entries.isEmpty()) {
        return found;
      }
      String[] extraEntries = oioooo.b006900690069iii()
          .b0078x0078007800780078(entries.toArray(new String[entries.size()]));
      String buildValue = bybybb.bybybb$bbyybb.bhhhh0068h;
      bybybb.bybybb$yyybyb checker = new bybybb().new bybybb$yyybyb(appEnv.b0070p007000700070p);
      // entries that are matched later against property files, grouped by property name
      Map<String, Map<String, String>> deferred = new HashMap<>();
      int missing = 0;
      for (int index = 0; index < entries.size(); index++) {
        String entry = entries.get(index);
        if (Thread.currentThread().isInterrupted()) {
          throw new InterruptedException();
        }
        boolean present = true;
        boolean isDeferred = false;
        if (entry.startsWith(ooioio.b006700670067gg0067("", 'r', '\u0012', '\0'))) {
          try {
            URI uri = new URI(entry);
            if (uri.getScheme() != null) {
              present = new File(uri).exists();
            } else {
              bybyyy.bybyyy$yybyyy.b00730073ss00730073(bjj006Ajj006A,
                  ooioio.bggg0067g0067("", '\u0011', '\u0001') + uri);
              present = false;
            }
          } catch (URISyntaxException e) {
            bybyyy.bybyyy$yybyyy.bs0073s007300730073(bjj006Ajj006A,
                ooioio.bggg0067g0067("", '\u008a', '\u0003'), e);
            continue;
          }
        } else if (entry.startsWith(ooioio.bggg0067g0067("", 'r', '\u0005'))) {
          String value = entry.substring(7);
          present = buildValue != null && iooioi.b006Bk006Bk006Bk(value) && buildValue.contains(value);
        } else if (entry.startsWith(ooioio.bggg0067g0067("", '\u00e0', '\u0003'))) {
          present = checker.b0062b006200620062b(entry.substring(6), bybybb.bybybb$bybbyb.bww00770077ww);
        } else if (entry.startsWith(ooioio.b006700670067gg0067("", '\u0091', '\u00ee', '\0'))) {
          String[] parts = entry.substring(7).split(ooioio.bggg0067g0067("", '\u00e5', '\u0002'), 2);
          if (parts.length < 2) {
            continue;
          }
          String key = parts[0];
          String value = parts[1];
          if (key.equals(ooioio.bggg0067g0067("", '\u00d7', '\u0004'))) {
            present = value.equalsIgnoreCase(bybybb.bybybb$bbyybb.bybybb$bbyybb$ybyybb.b00680068006800680068h);
          } else if (key.equals(ooioio.bggg0067g0067("", '\u00e4', '\u0002'))) {
            present = value.equalsIgnoreCase(String.valueOf(bybybb.bybybb$bbyybb.bh006800680068hh));
          } else if (key.equals(ooioio.bggg0067g0067("", '+', '\u0004'))) {
            present = value.equalsIgnoreCase(bybybb.bybybb$bbyybb.b0068006800680068hh);
          } else if (key.equals(ooioio.bggg0067g0067("", '\u00ea', '\u0005'))) {
            present = value.equalsIgnoreCase(bybybb.bybybb$bbyybb.bhhhh0068h);
          } else if (key.equals(ooioio.b006700670067gg0067("", 'I', '\u008d', '\u0003'))) {
            present = value.equalsIgnoreCase(bybybb.bybybb$bbyybb.b0068hhh0068h);
          } else if (key.equals(ooioio.bggg0067g0067("", '8', '\0'))) {
            present = value.equalsIgnoreCase(bybybb.bybybb$bbyybb.b00680068hh0068h);
          } else if (key.equals(ooioio.bggg0067g0067("", '\u0099', '\u0004'))) {
            present = value.equalsIgnoreCase(bybybb.bybybb$bbyybb.bhh0068h0068h);
          } else {
            Map<String, String> byValue = deferred.get(key);
            if (byValue == null) {
              byValue = new HashMap<>();
              deferred.put(key, byValue);
            }
            byValue.put(value, entry);
            isDeferred = true;
            present = false;
          }
        } else {
          present = false;
        }
        if (present) {
          found.add(entry);
        } else if (!isDeferred) {
          missing++;
        }
      }
      if (!deferred.isEmpty()) {
        Map<String, String> properties = bsssss0073(ooioio.b006700670067gg0067("", '\u00e4', '\u00d3', '\0'),
            deferred.keySet(), ooioio.bggg0067g0067("", 'e', '\u0002'));
        properties.putAll(bsssss0073(ooioio.b006700670067gg0067("", '\u00ec', '\u0089', '\u0002'),
            deferred.keySet(), ooioio.bggg0067g0067("", '\u00ee', '\u0005')));
        for (Map.Entry<String, Map<String, String>> group : deferred.entrySet()) {
          String actual = properties.get(group.getKey());
          if (actual == null) {
            actual = b0073s0073s0073s(group.getKey());
          }
          int matched = 0;
          if (actual != null) {
            String hit = group.getValue().get(actual);
            if (hit != null) {
              found.add(hit);
              matched = 1;
            }
            String fallbackHit = group.getValue()
                .get(ooioio.b006700670067gg0067("", '\u008d', '\u0095', '\u0001'));
            if (fallbackHit != null) {
              matched++;
              found.add(fallbackHit);
            }
          }
          missing += group.getValue().size() - matched;
        }
      }
      bybyyy.b0078xxx0078x(bjj006Ajj006A, ooioio.bggg0067g0067("", '\u008d', '\u0001') + missing
          + ooioio.b006700670067gg0067("", 'x', '|', '\u0003') + entries.size());
      if (extraEntries != null && extraEntries.length > 0) {
        for (String extra : extraEntries) {
          found.add(ooioio.bggg0067g0067("", '\u00d1', '\u0005') + extra);
        }
      }
      Collections.sort(found);
      if (!found.isEmpty() && bybyyy.bxx0078x0078x()) {
        bybyyy.bybyyy$yybyyy.b00730073ss00730073(bjj006Ajj006A,
            ooioio.b006700670067gg0067("", '\u00a7', '\u001d', '\u0001')
            + iooioi.b006B006B006Bk006Bk(found, ooioio.bggg0067g0067("", '+', '\u0004')));
      }
      return found;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  public static String b00730073007300730073s(final byyyyb appEnv) {
    return new bybybb.bybybb$yybybb(appEnv)
        .bn006E006En006E006E();
  }

  public static String b0073007300730073ss(long first, long second) {
    String hash = iooioi.b006Bkk006B006Bk(String.valueOf(first)
        + ooioio.bggg0067g0067("", '\u0097', '\u0003') + second);
    bybyyy.b0078xxx0078x(bjj006Ajj006A, ooioio.bggg0067g0067("", '\u00cc', '\u0002') + hash);
    return hash;
  }

  public static String b007300730073s0073s() {
    Locale current = Locale.getDefault();
    StringBuilder key = new StringBuilder();
    String language = current.getLanguage();
    if (language == null) {
      return key.toString();
    }

    key.append(language);
    String country = current.getCountry();
    if (country == null) {
      return key.toString();
    }

    key.append(ooioio.bggg0067g0067("", '\u0081', '\u0005')).append(country);
    return key.toString();
  }

  public static boolean b007300730073ss0073() {
    return true;
  }

  public static String b007300730073sss(final byyyyb appEnv) {
    if (!bybybb.bybybb$ybyyyb.b0061aaaaa()) {
      return null;
    }
    final bybybb.bybybb$yyybyb checker =
        new bybybb().new bybybb$yyybyb(appEnv.b0070p007000700070p);
    final boolean fineLocationPerm =
        checker.bbb006200620062b(ooioio.bggg0067g0067("", '5', '\u0005'),
            appEnv.b0070p007000700070p
                .getPackageName());
    final boolean coarseLocationPerm =
        checker.bbb006200620062b(ooioio.bggg0067g0067("", '\t', '\0'),
            appEnv.b0070p007000700070p
                .getPackageName());
    if (!fineLocationPerm && !coarseLocationPerm) {
      return null;
    }
    String phoneInfoString = bbbybb.bn006E006E006En006E(appEnv.b0070p007000700070p);
    if (iooioi.bk006B006Bk006Bk(phoneInfoString)
        && (bybybb.bybybb$ybyyyb.bb0062b006200620062() || bybybb.bybybb$ybyyyb.b00620062b006200620062())) {
      try {
        Object o = appEnv.b0070p007000700070p
            .getApplicationContext().getSystemService(
                ooioio.bggg0067g0067("", '\u001e', '\0'));
        if (!(o instanceof TelephonyManager)) {
          return null;
        }
        TelephonyManager telephonyManager = (TelephonyManager) o;
        CellLocation cellLocation = telephonyManager.getCellLocation();

        final StringBuilder out = new StringBuilder();

        if (cellLocation instanceof GsmCellLocation) {
          final GsmCellLocation gsmCellLocation =
              (GsmCellLocation) telephonyManager.getCellLocation();
          final int cid = gsmCellLocation.getCid();
          final int lac = gsmCellLocation.getLac();
          if (cid == -1 && lac == -1) {
            return null;
          }

          return out.append(ooioio
              .b006700670067gg0067("", (char) 170, (char) 42, (char) 2)).append(
              cid == -1 ? "" : String.valueOf(cid))
              .append(ooioio
                  .bggg0067g0067("", (char) 125, (char) 3)).append(
              lac == -1 ? "" : String.valueOf(lac)).toString();
        }
        if (cellLocation instanceof CdmaCellLocation) {
          final CdmaCellLocation cdmaCellLocation =
              (CdmaCellLocation) telephonyManager.getCellLocation();
          final int baseStationId =
              cdmaCellLocation.getBaseStationId();
          final int systemId = cdmaCellLocation.getSystemId();
          final int networkId = cdmaCellLocation.getNetworkId();
          if (baseStationId == -1 && systemId == -1 && networkId == -1) {
            return null;
          }

          return out.append(ooioio.b006700670067gg0067("", (char) 45, (char) 151, (char) 0)).append(
              baseStationId == -1 ? "" : String.valueOf(baseStationId)).append(ooioio
              .bggg0067g0067("", (char) 62, (char) 0)).append(systemId == -1 ? ""
              : String.valueOf(systemId)).append(ooioio
              .b006700670067gg0067("", (char) 155, (char) 83, (char) 2)).append(networkId == -1 ? ""
              : String.valueOf(networkId)).toString();
        }
      } catch (SecurityException ex) {
        bybyyy.bybyyy$yybyyy.b00730073ss00730073(bjj006Ajj006A, ooioio
            .bggg0067g0067("", '!', '\u0005') + ex.getMessage());
        yyyyyb.baaa0061aa(ex);
      } catch (Exception ex) {
        bybyyy.bybyyy$yybyyy.b00730073ss00730073(bjj006Ajj006A, ex.toString());
      }
    }
    return phoneInfoString;
  }

  private static void b00730073s00730073s(final TelephonyManager telephonyManager,
      final Map<String, String> phoneInfo) {
    if (bybybb.bybybb$bbyybb.bybybb$bbyybb$ybyybb.bhhhhh0068
        < bybybb.bybybb$bbyybb.bybybb$bbyybb$byyybb.b0068hhh00680068
        && bybybb.bybybb$ybyyyb.b0062b0062006200620062()) {
      try {
        List<?> neighborInfoTempList = null;
        final Method methodGetNeighboringCellInfo =
            wmmwwm.b0065ee0065e0065e(TelephonyManager.class, ooioio
                .bggg0067g0067("", '\u0006', '\u0004'));
        if (methodGetNeighboringCellInfo != null) {
          final Object object = wmmwwm.b00650065ee00650065e(telephonyManager,
              methodGetNeighboringCellInfo);
          if (object instanceof List<?>) {
            neighborInfoTempList = (List<?>) object;
          }
        }
        if (neighborInfoTempList != null && neighborInfoTempList.size() > 0) {
          for (final Object item : neighborInfoTempList) {
            final NeighboringCellInfo info =
                (NeighboringCellInfo) item;
            if (info.getCid() != NeighboringCellInfo.UNKNOWN_CID
                && info.getRssi() != NeighboringCellInfo.UNKNOWN_RSSI
                && (String.valueOf(info.getCid()).equalsIgnoreCase(
                    phoneInfo.get(ooioio.bggg0067g0067("", '\u001e', '\u0005')))
                || String.valueOf(info.getCid())
                .equalsIgnoreCase(
                    phoneInfo
                        .get(ooioio.bggg0067g0067("", 's', '\0'))))) {
              phoneInfo.put(ooioio.bggg0067g0067("", '\u00fc', '\0'),
                  String.valueOf(info.getRssi()));
            }
          }
        }
      } catch (SecurityException ex) {
        bybyyy.bybyyy$yybyyy.b00730073ss00730073(bjj006Ajj006A, ooioio
            .bggg0067g0067("", '\u00a7', '\u0003') + ex.getMessage());
        yyyyyb.baaa0061aa(ex);
      } catch (Exception ex) {
        bybyyy.bybyyy$yybyyy.b007300730073s00730073(bjj006Ajj006A, ex.toString());
      }
    }
  }

  public static boolean b00730073s0073s0073(final byyyyb appEnv) {
    if (bybybb.bybybb$bbyybb.bybybb$bbyybb$ybyybb.bhhhhh0068
        >= bybybb.bybybb$bbyybb.bybybb$bbyybb$byyybb.b0068hhh00680068) {
      return yyybyy.bssss00730073(appEnv.b0070p007000700070p);
    }
    return false;
  }

  private static void b00730073s0073ss(final Context context,
      final TelephonyManager telephonyManager, final Map<String, String> cellInfo) {
    if (bybybb.bybybb$bbyybb.bybybb$bbyybb$ybyybb.bhhhhh0068
        >= bybybb.bybybb$bbyybb.bybybb$bbyybb$byyybb.bhh00680068h0068) {
      Map<String, String> info = bbbybb.bnnnn006E006E(context);
      if (info != null) {
        cellInfo.putAll(info);
      }
    }
    if (!bybybb.bybybb$ybyyyb.bb0062b006200620062() && !bybybb.bybybb$ybyyyb.b00620062b006200620062()) {
      return;
    }
    try {
      final CellLocation cellLocation = telephonyManager.getCellLocation();
      if (cellLocation == null) {
        return;
      }
      if (cellLocation instanceof GsmCellLocation) {
        final GsmCellLocation gsmCellLocation =
            ((GsmCellLocation) telephonyManager.getCellLocation());
        if (gsmCellLocation == null) {
          return;
        }

        final int lac = gsmCellLocation.getLac();
        if (lac != -1) {
          cellInfo.put(ooioio.b006700670067gg0067("", '2', 'E', '\0'),
              String.valueOf(lac));
        }
        final int cid = gsmCellLocation.getCid();
        if (cid != -1) {
          cellInfo.put(ooioio.b006700670067gg0067("", '\u0096', '1', '\u0003'),
              String.valueOf(cid));
        }
        final int psc = gsmCellLocation.getPsc();
        if (psc != -1) {
          cellInfo.put(ooioio.b006700670067gg0067("", 'z', '\u0093', '\u0001'),
              String.valueOf(psc));
        }
      } else if (cellLocation instanceof CdmaCellLocation) {
        final CdmaCellLocation cdmaCellLocation =
            ((CdmaCellLocation) telephonyManager.getCellLocation());
        if (cdmaCellLocation == null) {
          return;
        }
        final int systemId = cdmaCellLocation.getSystemId();
        if (systemId != -1) {
          cellInfo.put(ooioio.b006700670067gg0067("", '\u00ef', '\u00f8', '\u0002'),
              String.valueOf(systemId));
        }
        final int baseStationId = cdmaCellLocation.getBaseStationId();
        if (baseStationId != -1) {
          cellInfo.put(ooioio.bggg0067g0067("", '{', (char) 0),
              String.valueOf(baseStationId));
        }
        final int baseStationLatitude =
            cdmaCellLocation.getBaseStationLatitude();
        if (baseStationLatitude != Integer.MAX_VALUE) {
          cellInfo.put(ooioio.bggg0067g0067("", '\r', '\u0002'),
              String.valueOf(baseStationLatitude));
        }
        final int baseStationLongitude =
            cdmaCellLocation.getBaseStationLongitude();
        if (baseStationLongitude != Integer.MAX_VALUE) {
          cellInfo.put(ooioio.bggg0067g0067("", '7', '\u0003'),
              String.valueOf(baseStationLongitude));
        }
      }
    } catch (SecurityException ex) {
      bybyyy.bybyyy$yybyyy.b00730073ss00730073(bjj006Ajj006A, ooioio
          .b006700670067gg0067("", '3', '\u00aa', '\u0002') + ex.toString());
      yyyyyb.baaa0061aa(ex);
    } catch (Exception ex) {
      bybyyy.bybyyy$yybyyy.b007300730073s00730073(bjj006Ajj006A, ex.toString());
    }
  }

  public static List<String> b00730073ss0073s() {
    List<String> fileNames = new ArrayList<String>();
    File file = new File(ooioio.bggg0067g0067("", (char) 182, '\u0005'));
    String suffix = ooioio.bggg0067g0067("", (char) 179, '\u0004');
    String[] entries = file.list();
    if (entries == null) {
      return fileNames;
    }

    for (String name : entries) {
      if (name == null) {
        continue;
      }
      if (name.endsWith(suffix)) {
        // add name, removing extension
        StringBuilder fileName = new StringBuilder(name);
        fileNames.add(fileName.substring(0, fileName.length() - 4));
      }
    }
    return fileNames;
  }

  public static long b00730073sss0073() {
    final iiiooi data = new iiiooi(Environment.getDataDirectory().getPath());
    return data.b006B006Bkkkk() * data.bkk006Bkkk();
  }

  public static long b00730073ssss(final String filePath) {
    if (filePath == null) {
      bybyyy.bybyyy$yybyyy.b00730073ss00730073(bjj006Ajj006A, ooioio
          .b006700670067gg0067("", 'k', '\u00b5', '\u0003'));
      return 0L;
    }
    long size =
        oioooo.b006900690069iii().bi0069iiii(filePath);
    bybyyy.bybyyy$yybyyy.b00730073ss00730073(bjj006Ajj006A, ooioio
        .bggg0067g0067("", '\u00a3', '\u0005')
        + filePath
        + ooioio
        .bggg0067g0067("", (char) 246, '\u0003')
        + Long.toString(size));
    return size;
  }

  public static String b0073s007300730073s() {
    return ooioio.b006700670067gg0067("", (char) 251, (char) 133, (char) 2);
  }

  public static int b0073s00730073ss(final byyyyb appEnv) {
    return bybybb.bybybb$yyyybb.b006Enn006E006E006E(appEnv.b0070p007000700070p);
  }

  public static String b0073s0073s0073s(final String key) {
    String value = (String) wmmwwm.b00650065ee00650065e(null, b006Ajj006Aj006A, key);
    if (iooioi.b006Bk006Bk006Bk(value)) {
      return value;
    }
    return null;
  }

  public static boolean b0073s0073ss0073() {
    return bybbby.b0061a0061a0061a();
  }

  public static long b0073s0073sss() {
    long seconds = (System.currentTimeMillis() - bybybb.bybybb$bbyyyb.bb0062bb00620062()) / 1000L;
    bybyyy.b0078xxx0078x(bjj006Ajj006A, ooioio.bggg0067g0067("", '`', '\u0004') + seconds);
    return seconds;
  }

  public static String b0073ss00730073s(final byyyyb appEnv) {
    try {
      String value = Settings.System.getString(appEnv.b0070p007000700070p.getContentResolver(),
          ooioio.bggg0067g0067("", 'L', '\u0002'));
      if (value != null) {
        return value;
      }
    } catch (RuntimeException re) {
      bybyyy.bybyyy$yybyyy.bss0073s00730073(bjj006Ajj006A,
          ooioio.b006700670067gg0067("", '\u0095', 'h', '\u0003'), re.toString());
    }

    try {
      String value = Settings.Secure.getString(appEnv.b0070p007000700070p.getContentResolver(),
          ooioio.b006700670067gg0067("", '\u00af', ':', '\u0003'));
      if (value != null) {
        return value;
      }
    } catch (RuntimeException re) {
      bybyyy.bybyyy$yybyyy.bss0073s00730073(bjj006Ajj006A,
          ooioio.b006700670067gg0067("", ';', '\u0002', '\0'), re.toString());
    }

    try {
      BluetoothAdapter bluetoothAdapter =
          BluetoothAdapter.getDefaultAdapter();
      if (bluetoothAdapter != null) {
        return bluetoothAdapter.getName();
      }
    } catch (Exception e) {
      bybyyy.bybyyy$yybyyy.bss0073s00730073(bjj006Ajj006A,
          ooioio.bggg0067g0067("", '\u00ba', '\u0004'), e.toString());
    }
    return null;
  }

  public static boolean b0073ss0073s0073(final byyyyb appEnv) {
    final Context context = appEnv.b0070p007000700070p;
    if (bybybb.bybybb$bbyybb.bybybb$bbyybb$ybyybb.bhhhhh0068
        >= bybybb.bybybb$bbyybb.bybybb$bbyybb$byyybb.bh006800680068h0068) {
      return bbybyy.bss00730073s0073(context);
    }
    if (!bybybb.bybybb$bbbyyb.b00620062006200620062b()) {
      return true;
    }
    try {
      Object o = context
          .getSystemService(ooioio.bggg0067g0067("", '\u00a9', '\u0004'));
      if (!(o instanceof PowerManager)) {
        return true;
      }
      return ((PowerManager) o).isScreenOn();
    } catch (SecurityException ex) {
      bybyyy.bybyyy$yybyyy.b00730073ss00730073(bjj006Ajj006A, ooioio
          .bggg0067g0067("", ']', '\u0002') + ex.toString());
      yyyyyb.baaa0061aa(ex);
    } catch (Exception ex) {
      bybyyy.bybyyy$yybyyy.b007300730073s00730073(bjj006Ajj006A, ex.toString());
    }
    return true;
  }

  public static String b0073ss0073ss() {
    return ooioio.b006700670067gg0067("", (char) 122, (char) 107, (char) 0);
  }

  public static long b0073sss0073s(final byyyyb appEnv) {
    try {
      final SharedPreferences appPrefs =
          appEnv.b0070p007000700070p
              .getSharedPreferences(ooioio.bggg0067g0067("", 'G', '\0'), 0);
      long firstInstallTime = 0L;
      try {
        firstInstallTime =
            bybybb.bybybb$bybyyb.b0062b0062bb0062(appPrefs, ooioio
                .bggg0067g0067("", '-', (char) 2), 0L);
        if (Thread.interrupted()) {
          throw new InterruptedException();
        }
      } catch (ClassCastException e) {
        bybyyy.bybyyy$yybyyy.b00730073ss00730073(bjj006Ajj006A, ooioio
            .b006700670067gg0067("", '\u0082', '\u0012', '\u0002'));
      }
      if (firstInstallTime == 0L) {
        bybyyy.bybyyy$yybyyy.b00730073ss00730073(bjj006Ajj006A, ooioio
            .bggg0067g0067("", (char) 35, (char) 1));

        firstInstallTime = System.currentTimeMillis() / 1000L;
        final SharedPreferences.Editor prefsEditor =
            bybybb.bybybb$bybyyb.bb0062bbb0062(appPrefs);
        if (prefsEditor != null) {
          bybybb.bybybb$bybyyb.bbb00620062b0062(ooioio
              .bggg0067g0067("", '\u00a2', '\u0004'), firstInstallTime, prefsEditor);
          prefsEditor.apply();
        }
      }
      bybyyy.bybyyy$yybyyy.b00730073ss00730073(bjj006Ajj006A, ooioio
          .bggg0067g0067("", '\u00c8', '\u0002') + firstInstallTime);
      return firstInstallTime;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  public static String b0073ssss0073(final byyyyb appEnv) {
    if (bybybb.bybybb$bbyybb.bybybb$bbyybb$ybyybb.bhhhhh0068
        >= bybybb.bybybb$bbyybb.bybybb$bbyybb$byyybb.b0068hhh00680068) {
      String value = yyybyy.b0073007300730073s0073(appEnv);
      if (value != null) {
        return value;
      }
    }
    try {
      String firstProperty = System.getProperty(ooioio.bggg0067g0067("", '\u00a7', '\0'), null);
      String secondProperty = System.getProperty(ooioio.b006700670067gg0067("", '\u0086', '`', '\u0001'), null);
      if (iooioi.b006Bk006Bk006Bk(firstProperty) && iooioi.b006Bk006Bk006Bk(secondProperty)) {
        bybyyy.bybyyy$yybyyy.b00730073ss00730073(bjj006Ajj006A,
            ooioio.bggg0067g0067("", 'b', '\u0003') + firstProperty
            + ooioio.b006700670067gg0067("", '`', 'W', '\u0001') + secondProperty);
        if (!ooioio.bggg0067g0067("", '\u0088', '\u0004').equals(secondProperty)
            && !ooioio.b006700670067gg0067("", '\u0083', 'u', '\u0002').equals(firstProperty.toLowerCase())) {
          return firstProperty + ooioio.b006700670067gg0067("", '&', '+', '\u0002') + secondProperty;
        }
        bybyyy.bybyyy$yybyyy.b00730073ss00730073(bjj006Ajj006A,
            ooioio.b006700670067gg0067("", '\u009d', '\u00f3', '\0'));
        return null;
      }
    } catch (SecurityException e) {
      bybyyy.bybyyy$yybyyy.b007300730073s00730073(bjj006Ajj006A,
          ooioio.bggg0067g0067("", 'B', '\u0001'));
    }
    return null;
  }

  public static long b0073sssss(final byyyyb appEnv) {
    long fileSize =
        b00730073ssss(appEnv.b0070p007000700070p
            .getApplicationInfo().sourceDir);
    if (fileSize != 0L) {
      return fileSize;
    } else {
      return b0073sss0073s(appEnv);
    }
  }

  public static long ba00610061006100610061(final byyyyb appEnv) {
    long fileSize =
        b00730073ssss(appEnv.b0070p007000700070p
            .getApplicationInfo().dataDir);
    if (fileSize != 0L) {
      return fileSize;
    } else {
      return b0073sss0073s(appEnv);
    }
  }

  public static String ba00610061a00610061() {
    return bjj006Ajj006A;
  }

  public static oiiiii.oiiiii$GenericLocation ba0061a006100610061(
      final Location location, final boolean isMatching) {
    if (location == null) {
      return null;
    }
    final boolean accurate = ybbyyy.bs0073ss00730073(location);
    final oiiiii.oiiiii$GenericLocation byLoc =
        new oiiiii.oiiiii$GenericLocation(location.getLatitude(), location
            .getLongitude(),
            location.hasAccuracy() ? Float.valueOf(location.getAccuracy()) : null,
            accurate, isMatching);
    return byLoc;
  }

  public static String baa0061006100610061(final byyyyb appEnv) {
    final int apiLevel = bybybb.bybybb$bbyybb.bybybb$bbyybb$ybyybb.bhhhhh0068;
    final int threshold = bybybb.bybybb$bbyybb.bybybb$bbyybb$byyybb.b00680068h0068h0068;
    final ContentResolver cr = appEnv.b0070p007000700070p.getContentResolver();
    if (apiLevel >= threshold) {
      return bybybb.bybybb$ybbyyb.bbbbbb0062(cr, (ooioio.bggg0067g0067("", ',', '\u0004')));
    } else {
      return bybybb.bybybb$ybbyyb.b0062bbbb0062(cr, (ooioio
          .b006700670067gg0067("", ';', 'o', '\0')));
    }
  }

  public static String baaa006100610061() {
    final Thread callerThread = Looper.getMainLooper().getThread();
    final StackTraceElement[] cts = callerThread.getStackTrace();

    // call frame is last frame
    if (cts.length > 0) {
      final StackTraceElement frame = cts[cts.length - 1];
      final String classpath = frame.getClassName();
      if (!classpath.equals(ooioio.bggg0067g0067("", 'Y', '\u0002'))
          && !classpath.equals(ooioio.b006700670067gg0067("", '\u00b9', '\u00e8', '\0'))) {
        final int className_start = classpath.lastIndexOf(ooioio.b006700670067gg0067("", 'I', '\u0087', '\u0001'));
        if (className_start != -1) {
          final String className =
              classpath.substring(className_start + 1, classpath.length());
          return className;
        } else {
          return classpath;
        }

      }
    }
    return null;
  }

  public static oioooi bs0073007300730073s() throws InterruptedException {
    oioooi configured = oioooo.b006900690069iii().b0069i00690069ii();
    if (configured != null) {
      return configured;
    }
    return iooooi.b00670067gg00670067();
  }

  public static String bs007300730073ss(final byyyyb appEnv) {

    bybyyy.bybyyy$yybyyy.b00730073ss00730073(bjj006Ajj006A, ooioio
            .bggg0067g0067("", '\u00c7', '\u0003'));

    final StringBuilder sb = new StringBuilder();
    if (Thread.currentThread().isInterrupted()) {
        return "";
    }
    try {
        Object o = appEnv.b0070p007000700070p
            .getApplicationContext().getSystemService(
                ooioio.bggg0067g0067("", '\u0098', '\u0001'));
        if (!(o instanceof TelephonyManager)) {
            return "";
        }

        TelephonyManager telephonyManager = (TelephonyManager) o;
        String carrier = ooioio.bggg0067g0067("", '\u00cc', '\0');
        if (telephonyManager.getPhoneType() == TelephonyManager.PHONE_TYPE_GSM) {
            carrier = telephonyManager.getNetworkOperatorName();
        }
        sb.append(carrier).append(
            telephonyManager.getSimCountryIso());
    } catch (SecurityException ex) {
        bybyyy.bybyyy$yybyyy.b00730073ss00730073(bjj006Ajj006A, ooioio
                .b006700670067gg0067("", '\u0091', 'i', '\u0001') + ex.toString());
        yyyyyb.baaa0061aa(ex);
        return "";
    } catch (Exception ex) {
        bybyyy.bybyyy$yybyyy.b007300730073s00730073(bjj006Ajj006A, ex.toString());
        return "";
    }
    final float totalStorage =
        b00730073sss0073() / 1024.0f / 1024.0f / 1024.0f;

    sb.append(totalStorage);
    final ybbbby helper = new ybbbby(appEnv);
    final int la1 = helper.b00610061aa0061a();
    final int la2 = helper.b0061006100610061aa();

    if (la1 >= la2) {
      sb.append(la1).append(ooioio.bggg0067g0067("", 'A', '\u0004')).append(la2);
    } else {
      sb.append(la2).append(ooioio.bggg0067g0067("", '\u00e5', (char) 0)).append(la1);
    }
    bybyyy.bybyyy$yybyyy.b00730073ss00730073(bjj006Ajj006A, ooioio
        .bggg0067g0067("", (char) 157, '\u0004'));

    sb.append(bs00730073sss());
    bybyyy.bybyyy$yybyyy.b00730073ss00730073(bjj006Ajj006A, ooioio
        .bggg0067g0067("", '6', (char) 1));

    sb.append(bsss00730073s()).append(bybybb.bybybb$bbyybb.bh00680068h0068h)
        .append(ooioio.bggg0067g0067("", 'O', '\u0004'))
        .append(bybybb.bybybb$bbyybb.b006800680068h0068h)
        .append(ooioio.bggg0067g0067("", '\u001b', '\u0005'))
        .append(bybybb.bybybb$bbyybb.b0068hh00680068h)
        .append(ooioio.b006700670067gg0067("", '\u009b', '\u00da', '\u0001'))
        .append(bybybb.bybybb$bbyybb.bh0068h00680068h)
        .append(ooioio.bggg0067g0067("", '\u0088', '\u0001'))
        .append(bybybb.bybybb$bbyybb.bybybb$bbyybb$ybyybb.bh0068006800680068h);
    bybyyy.bybyyy$yybyyy.b00730073ss00730073(bjj006Ajj006A, ooioio
        .bggg0067g0067("", 'f', '\u0003') + sb.toString() + ooioio
        .b006700670067gg0067("", '\u0086', '9', '\u0002'));
    return iooioi.b006Bkk006B006Bk(sb.toString());
  }

  public static String bs00730073s0073s() {
    Locale current = Locale.getDefault();

    StringBuilder key = new StringBuilder();
    String language = current.getLanguage();
    if (language == null) {
      return key.toString();
    }

    key.append(language);
    String country = current.getCountry();
    if (country == null) {
      return key.toString();
    }

    key.append(ooioio.b006700670067gg0067("", '\u00bb', '\u001a', '\u0003')).append(country);
    return key.toString();
  }

  public static boolean bs00730073ss0073(final byyyyb appEnv) {
    return ybybby.baa0061aa0061(appEnv.b0070p007000700070p);
  }

  public static String bs00730073sss() {
    final ArrayList<String> featureNames = new ArrayList<String>();

    Collections.addAll(
        featureNames,
        new String[] {
            ooioio.bggg0067g0067("", (char) 241, '\u0004'),
            ooioio.bggg0067g0067("", 'O', '\u0004'),
            ooioio.bggg0067g0067("", '\u0096', '\u0005')
        });
    Set<String> required = new HashSet<String>(featureNames);

    Map<String, String> features =
        bsssss0073(ooioio.b006700670067gg0067("", '\u00fa', '\u001a', '\u0003'), required,
            ooioio.bggg0067g0067("", '\u00f4', '\u0002'));

    bybyyy.b0078xxx0078x(bjj006Ajj006A, ooioio.bggg0067g0067("", '\u0090', '\u0004') + features);

    StringBuilder result = new StringBuilder();
    for (String featureName : featureNames) {
      String featureValue = features.get(featureName);
      if (featureValue != null) {
        result.append(featureValue).append(ooioio
            .b006700670067gg0067("", 'i', '\u00a5', '\u0003'));
      }
    }
    if (result.length() > 0) {
      result.deleteCharAt(result.lastIndexOf(ooioio
          .bggg0067g0067("", '\u0086', '\u0004')));
    }
    return result.toString().trim();
  }

  public static oiiiii.oiiiii$mwmmmm bs0073s00730073s()
  {
    return oiiooi.bg00670067006700670067();
  }

  public static String bs0073s0073s0073() {
    try {
      Method method = Class.forName(yppppp.byy007900790079y0079("", '0', '\u0005'))
          .getMethod(yppppp.byy007900790079y0079("", '\u008c', '\u0001'));
      Object result;
      try {
        result = method.invoke(null, new Object[0]);
      } catch (InvocationTargetException e) {
        throw e.getCause();
      }
      return String.valueOf(((Boolean) result).booleanValue());
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  public static int bs0073s0073ss() {
    int count = oioooo.b006900690069iii().b0069i0069iii();
    if (count <= 0) {
      count = Runtime.getRuntime().availableProcessors();
    }
    return count;

  }

  public static String bs0073ss0073s(final StringBuilder json) {
    List<String> deviceId = null;
    String convertedId = null;
    if (oioooo.b006900690069iii().bii0069i0069i()) {
      deviceId =
          oioooo.b006900690069iii().bi00690069iii(
              ooioio.b006700670067gg0067("", '\u00f0', '}', '\u0001'));
      if (deviceId != null && !deviceId.isEmpty() && deviceId.size() == 2) {
        convertedId = deviceId.get(0);
        json.append(deviceId.get(1));
      }
    } else {
      deviceId = b00730073ss0073s();
      final StringBuilder sb = new StringBuilder();
      for (final String fName : deviceId) {
        sb.append(fName);
      }
      json.append(deviceId.size());
      convertedId =
          iooioi.b006Bkk006B006Bk(sb.toString());
    }
    return convertedId;
  }

  public static boolean bs0073sss0073(final yyyyby$yybbyy tz) {
    if (tz == null) {
      throw new IllegalArgumentException(ooioio.b006700670067gg0067("", (char) 186, (char) 7, (char) 0));
    }
    final TimeZone currentZone = TimeZone.getDefault();
    if (currentZone != null) {
      tz.b006Aj006A006A006A006A = currentZone.getRawOffset() / (60 * 1000);
      tz.bj006A006A006A006A006A = currentZone.getDSTSavings() / (60 * 1000);
      bybyyy.b0078xxx0078x(bjj006Ajj006A, ooioio
          .bggg0067g0067("", ']', '\u0003') + tz.bj006A006A006A006A006A + ooioio
          .bggg0067g0067("", '\u0010', '\0') + tz.b006Aj006A006A006A006A);
      return true;
    } else {
      bybyyy.bybyyy$yybyyy.bx00780078xxx(bjj006Ajj006A, ooioio
          .bggg0067g0067("", (char) 98, (char) 2));
      return false;
    }
  }

  public static String bs0073ssss(final byyyyb appEnv) {
    ooioio.bggg0067g0067("", '|', '\u0003');
    String packageName = new bybybb.bybybb$yybybb(appEnv).b006En006En006E006E();
    bybybb.bybybb$byybyb packageDetails = new bybybb().new bybybb$byybyb(appEnv.b0070p007000700070p, packageName,
        bybybb.bybybb$bybbyb.b0077w00770077ww);
    int code = packageDetails.bbbb00620062b();
    String version = packageDetails.b0062bb00620062b();
    StringBuilder sb = new StringBuilder();
    sb.append(packageName);
    sb.append(ooioio.bggg0067g0067("", '\u00d0', '\u0004'));
    sb.append(version == null ? ooioio.bggg0067g0067("\t", '\u00da', '\u0001') : version);
    sb.append(ooioio.bggg0067g0067("", '\u0005', '\u0002'));
    sb.append(code == -1
        ? (Object) ooioio.b006700670067gg0067("", '\u009b', '\u00b3', '\u0001') : (Object) Integer.valueOf(code));
    String configured = oioooo.b006900690069iii().b00690069iiii();
    sb.append(ooioio.bggg0067g0067("", '\u0015', '\u0005'));
    sb.append(configured == null ? ooioio.bggg0067g0067("", '<', '\u0001') : configured);
    bybyyy.b0078xxx0078x(bjj006Ajj006A, ooioio.bggg0067g0067("", 'i', '\u0005') + sb.toString());
    return sb.toString();
  }

  public static ooiooo bss007300730073s(final byyyyb appEnv) {
    return iiiooo.b0069ii006900690069(appEnv.b0070p007000700070p);
  }

  public static String bss00730073ss(final byyyyb appEnv) {
    final int apiLevel = bybybb.bybybb$bbyybb.bybybb$bbyybb$ybyybb.bhhhhh0068;
    if (apiLevel >= bybybb.bybybb$bbyybb.bybybb$bbyybb$byyybb.b00680068h0068h0068) {
      return bybybb.bybybb$ybbyyb.bbbbbb0062(appEnv.b0070p007000700070p.getContentResolver(),
          ooioio.bggg0067g0067("", 'b', '\0'));
    }
    if (apiLevel == bybybb.bybybb$bbyybb.bybybb$bbyybb$byyybb.bh0068h0068h0068) {
      return bybybb.bybybb$ybbyyb.b0062bbbb0062(appEnv.b0070p007000700070p.getContentResolver(),
          ooioio.bggg0067g0067("", '-', '\u0003'));
    }
    return "";
  }

  public static long bss0073s0073s() {
    final iiiooi data = new iiiooi(Environment.getDataDirectory().getPath());
    final long blocks = data.bk006Bkkkk();
    final long blockSize = data.bkk006Bkkk();
    long value = 0L;
    // stays 0 if either value is not initialized
    if (blocks != 0L && blockSize != 0L) {
      // round down to whole megabytes
      value = (blocks * blockSize) >> 20;
      value = (value << 20);
      value /= 10;
      value *= 10;
    }
    bybyyy.b0078xxx0078x(bjj006Ajj006A, ooioio
        .bggg0067g0067("", '\u0086', '\0') + value);
    return value;
  }

  public static String bss0073ss0073(final byyyyb appEnv) {
    return String.valueOf((new bybybb.bybybb$yybybb(appEnv).b006E006Enn006E006E() & 2) != 0);
  }

  public static Map<String, Object> bss0073sss(final byyyyb appEnv) {
    final Map<String, Object> result = new HashMap<String, Object>(2);

    final IntentFilter batteryFilter =
        new IntentFilter(ooioio.bggg0067g0067("", '\u0017', '\0'));
    final Intent batteryStatus =
        appEnv.b0070p007000700070p.registerReceiver(null, batteryFilter);
    if (batteryStatus == null) {
      return result;
    }
    final int status =
        batteryStatus.getIntExtra(ooioio.bggg0067g0067("", '\u009e', '\u0004'), -1);
    String charge;
    switch (status) {
      case BatteryManager.BATTERY_STATUS_CHARGING:
        charge = ooioio.b006700670067gg0067("", (char) 218, (char) 177, (char) 3);
        break;
      case BatteryManager.BATTERY_STATUS_FULL:
        charge = ooioio.bggg0067g0067("", (char) 24, (char) 3);
        break;
      case BatteryManager.BATTERY_STATUS_DISCHARGING:
      case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
        charge = ooioio.bggg0067g0067("", (char) 144, (char) 3);
        break;
      default:
        charge = ooioio.bggg0067g0067("", (char) 168, (char) 0);
        break;
    }
    final int level =
        batteryStatus.getIntExtra(ooioio.b006700670067gg0067("", 'F', '\t', '\u0001'), -1);
    final int scale =
        batteryStatus.getIntExtra(ooioio.b006700670067gg0067("", '\u00ac', '\r', '\0'), 100);
    if (scale <= 0) {
      result.put(ooioio.bggg0067g0067("", (char) 102, (char) 4),
          ooioio.bggg0067g0067("", '\u008d', '\u0005'));
    } else {
      final Float battery = (float) level / (float) scale;
      result.put(ooioio.bggg0067g0067("", (char) 177, (char) 1), battery);
    }
    result.put(ooioio.b006700670067gg0067("", '\u0092', '\u00ed', '\u0001'),
            charge);
    return result;
  }

  public static String bsss00730073s() {
    final Set<String> required =
        new HashSet<String>();
    ooioio.bggg0067g0067("", '\u00d8', '\0');
    Collections.addAll(
        required,
        new String[] {ooioio.b006700670067gg0067("", '$', 'Z', '\u0001')});
    final Map<String, String> values =
        bsssss0073(ooioio.bggg0067g0067("", '\u0010', '\u0003'), required,
            ooioio.bggg0067g0067("", '\u00bf', '\0'));

    bybyyy.b0078xxx0078x(bjj006Ajj006A, ooioio.b006700670067gg0067("", ')', 'x', '\u0002') + values);

    String buildId = values.get(ooioio.bggg0067g0067("", (char) 199, (char) 0));
    return buildId == null ? "" : buildId;
  }

  public static boolean bsss0073s0073(final byyyyb appEnv) {
    String enabled = bybybb.bybybb$ybbyyb.b0062bbbb0062(appEnv.b0070p007000700070p.getContentResolver(),
        ooioio.b006700670067gg0067("", '\u0081', 'm', '\0'));
    if (enabled == null) {
      return false;
    }
    return enabled.equals(ooioio.b006700670067gg0067("", '\u009d', '\u009f', '\u0002'));
  }

  public static String bsss0073ss(final byyyyb appEnv) {
    if (!bybybb.bybybb$ybyyyb.b0061aaaaa()) {
      return null;
    }
    TelephonyManager telephonyManager;
    try {
      Object o = appEnv.b0070p007000700070p
          .getApplicationContext().getSystemService(
              ooioio.b006700670067gg0067("", '`', '\u0089', '\u0003'));
      if (o instanceof TelephonyManager) {
        telephonyManager = (TelephonyManager) o;
      } else {
        return null;
      }
    } catch (SecurityException ex) {
      bybyyy.bybyyy$yybyyy.b00730073ss00730073(bjj006Ajj006A, ooioio.bggg0067g0067("", 'O', (char) 2)
          + ex.toString());
      yyyyyb.baaa0061aa(ex);
      return null;
    } catch (Exception ex) {
      bybyyy.bybyyy$yybyyy.b007300730073s00730073(bjj006Ajj006A, ex.toString());
      return null;
    }
    final Map<String, String> cellInfo = new HashMap<String, String>();
    try {
      final String networkOperator = telephonyManager.getNetworkOperator();
      final String simCountry = telephonyManager.getNetworkCountryIso();
      final String simCarrier = telephonyManager.getNetworkOperatorName();

      if (networkOperator != null && !"".equals(networkOperator
          .trim())) {
        cellInfo.put(ooioio.b006700670067gg0067("", (char) 106, (char) 92, (char) 0),
            networkOperator);
      }
      if (simCarrier != null && !"".equals(simCarrier.trim())) {
        cellInfo.put(ooioio.bggg0067g0067("", (char) 244, (char) 4), simCarrier);
      }
      if (simCountry != null && !"".equals(simCountry.trim())) {
        cellInfo.put(ooioio.bggg0067g0067("", (char) 46, (char) 3), simCountry);
      }
    } catch (SecurityException ex) {
      bybyyy.bybyyy$yybyyy.b00730073ss00730073(bjj006Ajj006A, ooioio.b006700670067gg0067("", '5', (char) 206, (char) 0)
          + ex.toString());
      yyyyyb.baaa0061aa(ex);
    } catch (Exception ex) {
      bybyyy.bybyyy$yybyyy.b007300730073s00730073(bjj006Ajj006A, ex.toString());
    }

    final bybybb.bybybb$yyybyb checker =
        new bybybb().new bybybb$yyybyb(appEnv.b0070p007000700070p);
    final boolean fineLocationPerm =
        checker.bbb006200620062b(ooioio.bggg0067g0067("", (char) 144, (char) 5),
            appEnv.b0070p007000700070p
                .getPackageName());
    final boolean cellLocPerm =
        checker.bbb006200620062b(ooioio.b006700670067gg0067("", '\016', '\u0087', '\u0001'),
            appEnv.b0070p007000700070p
                .getPackageName());
    if (!fineLocationPerm && !cellLocPerm) {
      return b006100610061a00610061(cellInfo);
    }
    b00730073s0073ss(appEnv.b0070p007000700070p, telephonyManager,
        cellInfo);
    b00730073s00730073s(telephonyManager, cellInfo);
    return b006100610061a00610061(cellInfo);
  }

  public static String bssss0073s()
  {
    return bybbby.baa0061a0061a();
  }

  public static Map<String, String> bsssss0073(String filepath, Set<String> keys,
      String delim) {
    Map<String, String> result = new HashMap<String, String>();
    if (filepath == null || keys == null) {
      return result;
    }
    // a missing file yields an empty result
    File config = new File(filepath);
    if (!config.exists()) {
      return result;
    }

    try (final BufferedReader reader = new BufferedReader(new FileReader(config))) {
      String line;
      while ((line = reader.readLine()) != null) {
        List<String> vals = iooioi.b006Bkkkk006B(line, delim);
        if (!vals.isEmpty()) {
          String key = vals.get(0).trim();
          if (key.length() == 0) {
            continue;
          }

          if (!keys.contains(key)) {
            continue;
          }

          // a line without a value maps to an empty string
          String value = "";
          if (vals.size() > 1) {
            value = vals.get(1).trim();
          }
          result.put(key, value);
        }
      }
    } catch (IOException e) {
      bybyyy.bybyyy$yybyyy.bsss007300730073(bjj006Ajj006A, ooioio
          .b006700670067gg0067("", (char) 110, (char) 126, (char) 3), e
          .toString());
    }
    return result;
  }

  // rethrows a checked exception without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  public static class yyyyby$bybbyy {

    private yyyyby$bybbyy() {}

    public static ooiooi.ooiooi$ioiooi b00610061aa00610061(final String status) {
      if (iooioi.bk006B006Bk006Bk(status)) {
        return ooiooi.ooiooi$ioiooi.COULD_NOT_CHECK;
      }
      try {
        return ooiooi.ooiooi$ioiooi.valueOf(status.toUpperCase());
      } catch (IllegalArgumentException e) {
        return ooiooi.ooiooi$ioiooi.COULD_NOT_CHECK;
      }
    }

    public static String b0061a0061a00610061(final String str) {
      return baa0061a00610061(b00610061aa00610061(str));
    }

    public static String baa0061a00610061(final ooiooi.ooiooi$ioiooi status) {
      if (status == null) {
        return ooiooi.bc0063c0063cc;
      }
      try {
        final JSONObject obj = new JSONObject();
        obj.put("", status.bcc00630063cc);
        if (status.b0063c00630063cc) {
          obj.put("", "");
        }
        return obj.toString();
      } catch (JSONException e) {
        bybyyy.bybyyy$yybyyy.b007300730073s00730073(yyyyby.ba00610061a00610061(), "" + e.toString());
        return ooiooi.b00630063c0063cc;
      }
    }
  }

  public enum yyyyby$ybbbyy {
    CDMA("", 3),
    GSM("", 1),
    LTE("LTE", 0),
    UNKOWN("", 99),
    WCDMA("", 2);

    private final String bj006Aj006A006A006A;

    private final int b006A006Aj006A006A006A;

    yyyyby$ybbbyy(final String label, final int priority) {
      this.bj006Aj006A006A006A = label;
      this.b006A006Aj006A006A006A = priority;
    }

    public String getLabel() {
      return bj006Aj006A006A006A;
    }

    public int getPriority() {
      return b006A006Aj006A006A006A;
    }
  }

  public static class yyyyby$bbbbyy {
    public static final String b006A006A006A006Aj006A = "";
    public static final String b006A006A006Aj006A006A = "";
    public static final int b006A006Aj006Aj006A = 99;
    public static final String b006A006Ajj006A006A = "";
    public static final String b006Aj006A006Aj006A = "";
    public static final String b006Aj006Aj006A006A = "";
    public static final String b006Ajj006A006A006A = "";
    public static final String b006Ajjj006A006A = "";
    public static final String bj006A006A006Aj006A = "";
    public static final String bj006A006Aj006A006A = "";
    public static final int bj006Aj006Aj006A = 3;
    public static final String bj006Ajj006A006A = "";
    public static final String bjj006A006Aj006A = "";
    public static final String bjj006Aj006A006A = "";
    public static final String bjjj006A006A006A = "";
    public static final String bjjjj006A006A = "";

    private yyyyby$bbbbyy() {}
  }

  public static class yyyyby$yybbyy {
    public int b006Aj006A006A006A006A = 0;

    public int bj006A006A006A006A006A = 0;
  }

}
