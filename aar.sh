# Unpacks the AARs (classes into target/classes); aapt links all resources into R classes
# (target/r) and the apk that Robolectric loads (target/app.apk)
set -e
cd target && mkdir -p aar r
res=; pkgs=
for aar in $(grep -o '/.*\.aar$' deps | sort -u); do
  d=aar/$(basename $aar .aar)
  unzip -qo $aar -d $d
  [ ! -f $d/classes.jar ] || unzip -qo $d/classes.jar -d classes
  [ -d $d/res ] || continue
  # aapt v1 takes no <id> tag in values files
  grep -rl '<id name' $d/res | xargs -r sed -i 's/<id name=/<item type="id" name=/g'
  res="$res -S $d/res"
  pkgs=$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $res \
  --extra-packages ${pkgs#:} -I /usr/share/android-framework-res/framework-res.apk -J r -F app.apk
