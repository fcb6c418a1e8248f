#!/bin/sh
set -e
mvn -q test-compile
cd target
mkdir -p res/values
awk 'BEGIN { print "<resources>" }
/final class/ { t = $5 }
/static int/ { if (t == "id") print "<item type=\"id\" name=\"" $4 "\" />"; print "<public type=\"" t "\" name=\"" $4 "\" id=\"" $6+0 "\" />" }
END { print "</resources>" }' ../src/main/java/com/sellerex/books23051/R.java > res/values/public.xml
M=~/.m2/repository
aapt package -f -M ../src/main/AndroidManifest.xml -S ../src/main/res -S res --auto-add-overlay \
    -I $M/org/robolectric/android-all/14*/*.jar -F res.apk
unzip -p $M/androidx/test/monitor/1.8.0/*.aar classes.jar > monitor.jar
unzip -oqd test-classes monitor.jar
cd ..
mvn test
