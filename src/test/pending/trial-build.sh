#!/bin/bash
# sync wt-d1 into the scratch worktree and apply the local-only hacks (never committed)
set -e
rm -rf /tmp/d1/scratch/src && cp -r /work/wt-d1/src /tmp/d1/scratch/src
rm -rf /tmp/d1/scratch/stubs && cp -r /work/wt-d1/stubs /tmp/d1/scratch/stubs
cp /work/wt-d1/build-list.txt /work/wt-d1/pom.xml /tmp/d1/scratch/
cd /tmp/d1/scratch
python3 - <<'PY'
p='src/main/java/app/feed3/ContentFetcher.kt'
s=open(p).read()
# drop the view-building kind (5) and its constructor: local verification only
a=s.index('    constructor(owner: NewsFeedRenderer?')
b=s.index('    /**\n     * Kind must match the owner')
s=s[:a]+s[b:]
a=s.index('            else -> {\n                val newsFeedRenderer')
b=s.rindex('        }\n    }\n}')
s=s[:a]+'            else -> throw UnsupportedOperationException("scratch: kind 5 cut")\n'+s[b:]
import re
s='\n'.join(l for l in s.split('\n') if not re.match(r'import (ui\.inflate|android\.(net|view|webkit|widget)|androidx\.recyclerview|com\.rbrooks|config\.AppConfig|app\.outline|gallery|helpers|app\.icons|org\.threeten\.bp\.LocalDateTimeX|othermedia\.android\.clubcast_lib\.fensatro_widgets|app\.ui|uk\.co\.wellera\.R|web\.)',l))
open(p,'w').write(s)
PY
cp -r /tmp/d1/fakes/* src/main/java/
python3 - <<'PY3'
# scratch: D2's ContentSource as D2 has it now, with kind 0 (VideoFeedRepository) and kind 1 (a content-reference list fed to the commentary merge) cut
s=open('/work/wt-d2/src/main/java/app/videofeed/ContentSource.kt').read()
a=s.index('            0 -> {'); b=s.index('            2 -> {')
s=s[:a]+'            1 -> emitter.onComplete()\n'+s[b:]
s=s.replace('import app.feed3.FensaTroApp\n','')
open('src/main/java/app/videofeed/ContentSource.kt','w').write(s)
PY3
python3 - <<'PY2'
p='src/main/java/app/feed/EmitterSubscriber.kt'
s=open(p).read()
a=s.index('            1 -> {')
b=s.index('            else -> {')
s=s[:a]+s[b:]
import re
s='\n'.join(l for l in s.split('\n') if not re.match(r'import (com\.google\.firebase|app\.content|datastore|messaging)',l))
open(p,'w').write(s)
PY2
cp -r /tmp/d1/tests/* src/test/java/
sed -i 's/import defaults.Callbacks;//; s/Callbacks.EMPTY_ACTION/io.reactivex.internal.functions.Functions.EMPTY_ACTION/; s/callback\.b(sponsors)/callback.onNext(sponsors)/' src/main/java/app/content/SponsorRepository.java src/main/java/app/content/SponsorListConsumer.java
cat /tmp/d1/scratch-extra.txt >> build-list.txt 2>/dev/null || true
