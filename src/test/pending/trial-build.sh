#!/bin/bash
# Trial build of the D1 repositories that cannot be listed yet (local check only, never committed as a build):
# copies this worktree to $1, cuts ContentFetcher's view-building kind 5 and EmitterSubscriber's kinds 1-5,
# puts in the stand-ins of src/test/pending/fakes (PrimaryDataManager, app.videofeed.FeedSubscriber kind 3),
# takes D2's ContentSource from $2 (a D2 worktree) with its kinds 0 and 1 cut, lists the pending files and
# tests, then runs: mvn -B -q test -Dtest='FeedRepositoriesTest,MatchRepositoriesTest,SquadAndNewsTest,SponsorRepositoryTest'
set -e
src=$(cd "$(dirname "$0")/../../.." && pwd); dst=$1; d2=$2
mkdir -p "$dst" && cp -r "$src"/pom.xml "$src"/build-list.txt "$src"/src "$src"/stubs "$src"/tools "$dst"/
cd "$dst"
python3 - <<'PY'
import re
p='src/main/java/app/feed3/ContentFetcher.kt'; s=open(p).read()
a=s.index('    constructor(owner: NewsFeedRenderer?'); b=s.index('    /**\n     * Kind must match the owner'); s=s[:a]+s[b:]
a=s.index('            else -> {\n                val newsFeedRenderer'); b=s.rindex('        }\n    }\n}')
s=s[:a]+'            else -> throw UnsupportedOperationException("trial: kind 5 cut")\n'+s[b:]
s='\n'.join(l for l in s.split('\n') if not re.match(r'import (ui\.inflate|android\.(net|view|webkit|widget)|androidx\.recyclerview|com\.rbrooks|config\.AppConfig|app\.outline|gallery|helpers|app\.icons|othermedia\.android\.clubcast_lib\.fensatro_widgets|app\.ui|uk\.co\.wellera\.R|web\.)',l))
open(p,'w').write(s)
p='src/main/java/app/feed/EmitterSubscriber.kt'; s=open(p).read()
a=s.index('            1 -> {'); b=s.index('            else -> {'); s=s[:a]+s[b:]
s='\n'.join(l for l in s.split('\n') if not re.match(r'import (com\.google\.firebase|app\.content|datastore|messaging)',l))
open(p,'w').write(s)
PY
cp -r src/test/pending/fakes/* src/main/java/
python3 - "$d2" <<'PY'
import sys
s=open(sys.argv[1]+'/src/main/java/app/videofeed/ContentSource.kt').read()
a=s.index('            0 -> {'); b=s.index('            2 -> {')
s=s[:a]+'            1 -> emitter.onComplete()\n'+s[b:]
s=s.replace('import app.feed3.FensaTroApp\n','')
open('src/main/java/app/videofeed/ContentSource.kt','w').write(s)
PY
sed -i 's/import defaults.Callbacks;//; s/Callbacks.EMPTY_ACTION/io.reactivex.internal.functions.Functions.EMPTY_ACTION/; s/callback\.b(sponsors)/callback.onNext(sponsors)/' src/main/java/app/content/SponsorRepository.java src/main/java/app/content/SponsorListConsumer.java
cp -r src/test/pending/app src/test/java/
cat src/test/pending/build-list-pending.txt >> build-list.txt
echo "app/videofeed/ContentSource.kt" >> build-list.txt
